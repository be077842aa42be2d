// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerIndicator: a View drawn over the
// navigator's titles that marks the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    // After each layout: per title, its bounds and its text's bounds, in the indicator's coordinates.
    void onPositionsChanged(List<Rect> titleBounds, List<Rect> contentBounds);

    void onPageSelected(int position);
}
