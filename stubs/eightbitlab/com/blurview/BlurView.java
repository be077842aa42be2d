// Stand-in for BlurView's eightbitlab.com.blurview.BlurView (2.x API). Once set up it draws its
// overlay colour behind its children. It does not blur what lies under it: blurring pixels is a
// renderer's work and is not rebuilt here, so the root, the algorithm and the radius are not used.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private boolean setUp;
    private int overlayColor;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        setUp = true;
        invalidate();
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                return this;
            }

            @Override
            public BlurViewFacade setOverlayColor(int color) {
                overlayColor = color;
                invalidate();
                return this;
            }
        };
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (setUp) {
            canvas.drawColor(overlayColor);
        }
        super.dispatchDraw(canvas);
    }
}
