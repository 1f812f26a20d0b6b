/*
 * Keeps one ClockDrawable as its image and drives it through that drawable's own durationAnimator.
 * update stores the new time on the drawable, computes target angles with ClockUtils, and installs
 * one HandUpdateListener that moves the hands from the angles the drawable holds now, so each call
 * starts from wherever the hands currently are.
 */
package app.clock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ClockUtils;

/**
 * Image view that shows a ClockDrawable and animates its hands to a given time.
 */
public final class ClockImageView extends AppCompatImageView {

  private final ClockDrawable clock;

  public ClockImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    clock = new ClockDrawable(context);
    setImageDrawable(clock);
  }

  /**
   * Stores the time in the drawable (hour wrapped to 12) and animates both hands from where they
   * are now to that time with the drawable's durationAnimator.
   */
  public void update(int hour, int minute) {
    ValueAnimator animator = clock.durationAnimator;
    // Cancelling leaves the angles where the previous animation had them, so they are the start.
    animator.cancel();
    // Listeners pile up on a ValueAnimator, so without this the old and new HandUpdateListener
    // would both write angles on every frame.
    animator.removeAllUpdateListeners();

    clock.minute = minute;
    // wrap turns 13 into 1 and 12 into 0, so hourToAngle gives 30 and 0 degrees for those hours at
    // minute 0.
    clock.hour = ClockUtils.wrap(hour, 12);

    // Same targets as the drawable computes: minuteAngle is the long hand, hourAngle the short.
    float targetMinuteAngle = ClockUtils.minuteToAngle(clock.minute);
    float targetHourAngle = ClockUtils.hourToAngle(clock.hour, clock.minute);

    float startHourAngle = clock.hourAngle;
    float startMinuteAngle = clock.minuteAngle;
    // Deltas are plain differences with no wrap: going from minute 59 to minute 0 gives start 354,
    // target 0 and delta -354.
    animator.addUpdateListener(new HandUpdateListener(
        clock,
        startHourAngle,
        targetHourAngle - startHourAngle,
        startMinuteAngle,
        targetMinuteAngle - startMinuteAngle));
    animator.start();
  }
}
