/*
 * Stand-in for MagicIndicator 1.7.0 (com.github.hackware1993:MagicIndicator, served only by JitPack):
 * only the members the app calls, doing their plain work: a row of tab titles over a ViewPager
 * whose selected title follows the page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Gives a CommonNavigator its titles and indicator. */
public abstract class CommonNavigatorAdapter {

    private Runnable mObserver;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the row width a title takes in adjust mode; 1 by default. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    /** The navigator rebuilds its titles. */
    public final void notifyDataSetChanged() {
        if (mObserver != null) mObserver.run();
    }

    public final void registerDataSetObserver(Runnable observer) {
        // Keeps one observer and replaces any earlier one; MagicIndicator's adapter keeps all
        // registered.
        mObserver = observer;
    }
}
