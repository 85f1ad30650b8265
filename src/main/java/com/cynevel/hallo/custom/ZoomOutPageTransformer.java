/*
 * Page transformer that shrinks pages as they move off center: the centered page is drawn at full
 * scale, and pages one position or more away at 0.8.
 */
package com.cynevel.hallo.custom;

import android.support.v4.view.ViewPager;
import android.support.annotation.NonNull;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        } else if (position <= 1) {// [-1,1]
            // Scale falls linearly between the bounds: position 0.5 gives 0.8 + 0.5 * 0.2 = 0.9,
            // and the page shifts 1.8 px toward the center. At exactly 0 neither branch below sets
            // a translation, so the earlier value remains.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);

            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }

            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
