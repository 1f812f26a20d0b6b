/*
 * Holds one shared OvershootInterpolator, used as ClockDrawable's default interpolator.
 */
package app.clock;

import android.view.animation.OvershootInterpolator;

public final class Interpolators {

  public static final OvershootInterpolator overshoot = new OvershootInterpolator();
}
