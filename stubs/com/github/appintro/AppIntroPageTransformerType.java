/*
 * Stand-in for the AppIntro library's AppIntroPageTransformerType: only the Parallax kind, which
 * shifts a slide's title, image and description sideways by their own factors while paging.
 */
package com.github.appintro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Only the Parallax kind exists here, while the library's type also offers kinds such as Fade,
 * Zoom and Depth.
 */
public abstract class AppIntroPageTransformerType {

    AppIntroPageTransformerType() {
    }

    abstract ViewPager.PageTransformer toPageTransformer();

    public static class Parallax extends AppIntroPageTransformerType {
        private final double titleFactor;
        private final double imageFactor;
        private final double descriptionFactor;

        public Parallax(double titleParallaxFactor, double imageParallaxFactor,
                        double descriptionParallaxFactor) {
            this.titleFactor = titleParallaxFactor;
            this.imageFactor = imageParallaxFactor;
            this.descriptionFactor = descriptionParallaxFactor;
        }

        @Override
        ViewPager.PageTransformer toPageTransformer() {
            return new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // Off-screen pages (beyond one page width) need no shift.
                    float p = Math.max(-1f, Math.min(1f, position));
                    float width = page.getWidth();
                    shift(page.findViewWithTag(AppIntroFragment.TAG_TITLE), p, width, titleFactor);
                    shift(page.findViewWithTag(AppIntroFragment.TAG_IMAGE), p, width, imageFactor);
                    shift(page.findViewWithTag(AppIntroFragment.TAG_DESCRIPTION), p, width,
                            descriptionFactor);
                }
            };
        }

        private static void shift(View view, float position, float width, double factor) {
            if (view != null) {
                view.setTranslationX((float) (-position * width * factor));
            }
        }
    }
}
