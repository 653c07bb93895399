/*
 * Moves each ViewPager page by minus its width times its position, so pages overlap in place
 * instead of sliding; pages left of -1 get no offset.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PulsePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Example: on a 400 px page at position 0.5, translationX is -200, which cancels the
        // half-page scroll.
        view.setTranslationX(position < -1.0f ? 0f : -view.getWidth() * position);
    }
}
