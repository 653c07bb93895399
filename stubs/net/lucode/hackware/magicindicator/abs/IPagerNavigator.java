/*
 * Stand-in for MagicIndicator 1.7.0 (com.github.hackware1993:MagicIndicator, served only by JitPack):
 * only the members the app calls, doing their plain work: a row of tab titles over a ViewPager
 * whose selected title follows the page.
 */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told of the pager's page events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
