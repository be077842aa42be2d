/*
 * Displays a video view whose content is clipped to a rectangle with 5 dp rounded corners, over a
 * fixed background drawable.
 */
package com.belnerel.lib_live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.belnerel.lib_core.util.Utils;
import com.belnerel.lib_live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TJCircleTXCloudVideoView extends TXCloudVideoView {
    public TJCircleTXCloudVideoView(Context context) {
        super(context);
    }

    public TJCircleTXCloudVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //画布圆角：通过 Path 裁剪
        Drawable bitmapDrawable = ContextCompat.getDrawable(getContext(),R.drawable.tj_bg_black_50);
        // The drawable is fetched and set as the background on every dispatchDraw call, not once
        // at construction.
        setBackground(bitmapDrawable);
        Path path = new Path();
        float cornerRadius = Utils.INSTANCE.dip2px(getContext(),5f);
        // Eight values, one x/y radius pair for each of the four corners, all the same, so every
        // corner is rounded equally.
        float[] outerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        // Uses the measured size, so the clip follows the view's current bounds on each draw.
        RectF borderRectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(borderRectF, outerRadii, Path.Direction.CW);
        // Region.Op.REPLACE is rejected for apps targeting API 28 and above, so newer releases use
        // the plain clipPath form, which intersects with the current clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        // The clip must be in place before children draw, which is why it precedes the super call.
        super.dispatchDraw(canvas);
    }
}
