/*
 * Concrete binding for activity_live_watch_base with no variables or expressions. It collects
 * thirteen child views plus the root into a fourteen-slot array and passes them to the parent's
 * fields. The root `ConstraintLayout` is reached through the inherited `liveRootView`, not a
 * private field. Construction tags the root and requests a rebind, and `executeBindings` only
 * clears the single dirty flag.
 */
package com.belnerel.lib_live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnerel.lib_live.R;

public class ActivityLiveWatchBaseBindingImpl extends ActivityLiveWatchBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 13, leaving slot 0 for the root. The private constructor reads the
        // slots by these numbers, so both must change together.
        sViewsWithIds.put(R.id.live_show_view, 1);
        sViewsWithIds.put(R.id.live_mask_view, 2);
        sViewsWithIds.put(R.id.live_top_bg, 3);
        sViewsWithIds.put(R.id.live_center_bg, 4);
        sViewsWithIds.put(R.id.live_bottom_bg, 5);
        sViewsWithIds.put(R.id.live_status_layout, 6);
        sViewsWithIds.put(R.id.live_chat_view, 7);
        sViewsWithIds.put(R.id.live_card_view, 8);
        sViewsWithIds.put(R.id.live_praise_view, 9);
        sViewsWithIds.put(R.id.base_live_msg_view, 10);
        sViewsWithIds.put(R.id.live_title_view, 11);
        sViewsWithIds.put(R.id.live_input_view, 12);
        sViewsWithIds.put(R.id.live_tool_view, 13);
    }

    public ActivityLiveWatchBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLiveWatchBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, `liveRootView` comes from slot 0
        // (the root), and `liveMaskView` from slot 2, matching `live_mask_view`.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[3]
            );
        // The root is cleared through the inherited `liveRootView`, since this class keeps no
        // separate root field.
        this.liveRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, replacing the all-ones initial flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is ignored while true is still reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes `hasPendingBindings` false afterwards; nothing reads the
        // copied flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
