package com.belnerel.lib_core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * A panel shown as a bottom sheet: the constructor inflates getRootViewIds() into this view and
 * hands the layout's root to initChildView(); showDialog() shows the panel at the bottom of the
 * screen in a dialog of its own.
 */
public abstract class BottomDialogBase extends FrameLayout {

    protected Context mContext;

    private Dialog mDialog;

    public BottomDialogBase(Context context) {
        this(context, null);
    }

    public BottomDialogBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDialogBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(getRootViewIds(), this, false);
        addView(view);
        initChildView(view);
    }

    /** The panel's layout. */
    protected abstract int getRootViewIds();

    /** Sets the panel up; view is its layout's root. */
    protected abstract void initChildView(View view);

    /** Colour resource of the navigation bar while the panel shows. */
    public int getNavigationBarColor() {
        return android.R.color.white;
    }

    /** How much the screen behind the panel is dimmed, 0 to 1. */
    public float getDialogLevel() {
        return 0.5f;
    }

    public Dialog showDialog() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(this);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(getDialogLevel());
        window.setNavigationBarColor(ContextCompat.getColor(mContext, getNavigationBarColor()));
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
