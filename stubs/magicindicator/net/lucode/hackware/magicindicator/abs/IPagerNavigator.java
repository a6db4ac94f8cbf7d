// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): what a
// MagicIndicator hosts; it receives the pager's events forwarded by the indicator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
