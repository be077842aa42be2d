// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerTitleView: a title the navigator
// marks as selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
