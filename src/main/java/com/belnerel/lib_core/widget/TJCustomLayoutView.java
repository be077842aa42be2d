package com.belnerel.lib_core.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A widget built from a layout: the constructor creates the container (mViewBinding), inflates
 * the subclass's layout into it through getChildViewBinding() (mChildBinding) and then runs
 * onCreateView(), so the widget is set up as soon as it is constructed.
 */
public abstract class TJCustomLayoutView<VB extends ViewBinding> extends FrameLayout {

    protected ContainerBinding mViewBinding;

    protected VB mChildBinding;

    public TJCustomLayoutView(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(container);
        mViewBinding = new ContainerBinding(container);
        mChildBinding = getChildViewBinding();
        onCreateView();
    }

    /** Inflates the widget's own layout into mViewBinding's root. */
    protected abstract VB getChildViewBinding();

    /** Sets the widget up once its layout is bound. */
    public abstract void onCreateView();

    /** The container the widget's layout is inflated into. */
    public static final class ContainerBinding implements ViewBinding {
        private final FrameLayout root;

        ContainerBinding(FrameLayout root) {
            this.root = root;
        }

        @NonNull
        @Override
        public FrameLayout getRoot() {
            return root;
        }
    }
}
