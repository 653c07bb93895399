/*
 * Turns a horizontal PDF view pager into a vertical one. Touch coordinates are swapped so the
 * parent's horizontal paging logic sees vertical drags, and the page transformer cancels the
 * horizontal slide and moves pages vertically instead. The Y of each down event is saved while
 * intercepting, so that a long vertical lift can jump straight to the next or previous page on
 * release.
 */
package com.garlanix.tg.parent.ui.file.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class MyRemotePDFViewPager extends RemotePDFViewPager {
    public MyRemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context, url, listener);
        init();
    }

    public MyRemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The true argument asks for reverse drawing order of pages, and over-scroll effects are
        // switched off.
        this.setPageTransformer(true, new FadeSlidePageTransformer());
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * position is the page's offset in page sizes from the current page: 0 is centred, -1 is one
     * page before and 1 is one page after.
     */
    private class FadeSlidePageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View view, float position) {
            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            {
                view.setAlpha(1);

                // Cancels the pager's own horizontal shift, so only the vertical translation below
                // moves the page. For example, width 1080 at position 0.5 gives -540.
                view.setTranslationX(view.getWidth() * -position);

                view.setTranslationY(position * view.getHeight());

            } else { //页面超出屏幕

                view.setAlpha(0);

            }
        }
    }

    /**
     * Y of the last ACTION_DOWN, set in onInterceptTouchEvent and read on ACTION_UP in
     * dispatchTouchEvent.
     */
    private int preY = 0;

    /**
     * Maps each axis proportionally onto the other, so applying it twice restores the point. With
     * width 1000 and height 2000, (250, 1000) becomes (500, 500) and then goes back to (250,
     * 1000).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        //改变事件坐标，从竖向变为横向
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A lift more than 200 px below the down point goes back one page, and one more than 200
        // px above it goes forward one page. The event is then consumed without reaching the
        // parent.
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            int touchY = (int) ev.getY();
            if (touchY - preY > 200) {
                setCurrentItem(getCurrentItem() - 1);
                return true;
            } else if (preY - touchY > 200) {
                setCurrentItem(getCurrentItem() + 1);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                preY = (int) ev.getY();
            }
            // The parent decides on swapped coordinates, so a vertical drag reads as the
            // horizontal swipe it pages on.
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            swapXY(ev); // restore the original coordinates for child views
            return intercepted;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Dragging is handled by the parent on swapped coordinates, matching those used for
        // interception.
        return super.onTouchEvent(swapXY(ev));
    }
}
