/*
 * Concrete binding for activity_live_base that has no variables or expressions. It maps view ids
 * to slots of the array built by `mapBindings`, passes those slots to the parent's fields, and
 * keeps only a dirty flag. Construction tags the root and marks everything dirty so a rebind is
 * requested. `executeBindings` then just clears the flag, because there is nothing to apply.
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

public class ActivityLiveBaseBindingImpl extends ActivityLiveBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; slot 0 is reserved for the root
        // `ConstraintLayout`, which has no entry here. The private constructor reads the slots by
        // these same numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_show_view, 1);
        sViewsWithIds.put(R.id.live_top_bg, 2);
        sViewsWithIds.put(R.id.live_bottom_bg, 3);
        sViewsWithIds.put(R.id.live_chat_view, 4);
        sViewsWithIds.put(R.id.live_card_view, 5);
        sViewsWithIds.put(R.id.live_praise_view, 6);
        sViewsWithIds.put(R.id.base_live_msg_view, 7);
        sViewsWithIds.put(R.id.live_title_view, 8);
        sViewsWithIds.put(R.id.live_input_view, 9);
        sViewsWithIds.put(R.id.live_tool_view, 10);
        sViewsWithIds.put(R.id.live_status_layout, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLiveBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0, plus the eleven ids above in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each cast reads the slot given to its id
        // above; for example, `baseLiveMsgView` comes from slot 7, matching `base_live_msg_view`.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag on the root before `setRootTag` tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this class uses, replacing the all-ones starting
                // value.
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
        // The class holds no variable fields, so the value is ignored for any id, yet true is
        // still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because 0 observable fields were registered, so any change notice
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so `hasPendingBindings` reports false
        // afterwards; the copied value is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
