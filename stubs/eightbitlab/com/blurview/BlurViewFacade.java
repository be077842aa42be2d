// Stand-in for BlurView's eightbitlab.com.blurview.BlurViewFacade: the settings returned by
// BlurView.setupWith, chained.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int overlayColor);
}
