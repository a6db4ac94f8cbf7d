// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): the sliding mark
// drawn under the tabs of a CommonNavigator (implemented by a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
