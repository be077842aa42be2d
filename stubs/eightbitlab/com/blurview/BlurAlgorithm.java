// Stand-in for BlurView's eightbitlab.com.blurview.BlurAlgorithm: the type of the algorithm a
// BlurView is set up with. Blurring pixels is a renderer's work and is not rebuilt here.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
