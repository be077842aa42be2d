// Stand-in for BlurView's eightbitlab.com.blurview.RenderScriptBlur. RenderScript blurring is a
// renderer's work and is not rebuilt here, so this algorithm does nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
