/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
 * here): one title of a CommonNavigator. onSelected/onDeselected follow the selected page;
 * onLeave/onEnter report the pager's progress between two pages (enterPercent/leavePercent from 0
 * to 1; leftToRight is true while moving from a title towards the one on its right).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
