/*
 * Moves a ClockDrawable's hour and minute angles linearly with the animator's fraction and
 * invalidates the drawable on each frame.
 */
package app.clock;

import android.animation.ValueAnimator;

public final class HandUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ClockDrawable target;
  public final float startOffset;
  public final float offsetDelta;
  public final float startAngle;
  public final float angleDelta;

  public HandUpdateListener(
      ClockDrawable target,
      float startOffset,
      float offsetDelta,
      float startAngle,
      float angleDelta) {
    this.target = target;
    this.startOffset = startOffset;
    this.offsetDelta = offsetDelta;
    this.startAngle = startAngle;
    this.angleDelta = angleDelta;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    // Fraction 0 gives startOffset and startAngle, and fraction 1 adds the full deltas; the hour
    // and minute fields stay unchanged.
    target.hourAngle = startOffset + offsetDelta * animation.getAnimatedFraction();
    target.minuteAngle = startAngle + angleDelta * animation.getAnimatedFraction();

    target.invalidateSelf();
  }
}
