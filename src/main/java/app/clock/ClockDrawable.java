/*
 * Draws an animated clock face: an optional circle plus minute and hour hands whose angles come
 * from the minute and hour fields via ClockUtils. The looping animator adds speed to elapsed on
 * every frame. From elapsed it derives minute and then hour, then invalidates so draw repaints
 * with the new angles. The angle fields are public, so other code can also drive them directly, as
 * HandUpdateListener does.
 */
package app.clock;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import app.util.ClockUtils;

public final class ClockDrawable extends Drawable implements Animatable {

  public final Context context;

  public float minuteAngle;
  public final Paint hourPaint;

  public float hourAngle;
  public final ValueAnimator loopAnimator;
  public final Paint minutePaint;
  public final ValueAnimator durationAnimator;
  /**
   * Minutes advanced so far; start and stop never reset it, so a restart resumes from the same
   * time.
   */
  public float elapsed;
  public int color;
  public Animator.AnimatorListener animatorListener;
  public boolean showBackground;
  public FontWeight hourWeight;
  public FontWeight minuteWeight;
  public float speed;
  public TimeInterpolator interpolator;
  public long duration;

  public int hour;
  public int minute;

  public ClockDrawable(Context context) {
    this.context = context;
    color = Color.WHITE;

    showBackground = true;

    interpolator = Interpolators.overshoot;

    hourWeight = minuteWeight = FontWeight.THIN;
    speed = 1;
    duration = 600;

    // Stroke width and color are copied into the paints only here; later changes to hourWeight,
    // minuteWeight or color do not reach them.
    hourPaint = ClockUtils.createPaint(0, 1, null);
    hourPaint.setStrokeWidth(StrokeWeights.toStrokeWidth(hourWeight, context));
    hourPaint.setColor(color);

    minutePaint = ClockUtils.createPaint(0, 1, null);
    minutePaint.setStrokeWidth(StrokeWeights.toStrokeWidth(minuteWeight, context));
    minutePaint.setColor(color);

    minuteAngle = ClockUtils.minuteToAngle(0);
    hourAngle = ClockUtils.hourToAngle(0, 0);
    loopAnimator = ValueAnimator.ofFloat(0, 1);
    loopAnimator.setRepeatMode(ValueAnimator.RESTART);
    loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
    // Each frame advances the clock by `speed` minutes.
    loopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        elapsed += speed;

        // For elapsed 135.5, 135.5 % 60 is 15.5, truncated to minute 15.
        int m = (int) (elapsed % 60);
        minute = ClockUtils.wrap(m, 60);
        minuteAngle = ClockUtils.minuteToAngle(minute);
        invalidateSelf();

        // This must run after minute is updated, because setHour builds hourAngle from the
        // current minute. For example, elapsed 135.5 gives h 2.
        int h = (int) Math.floor((double) (int) elapsed / 60);
        setHour(h);
      }
    });

    durationAnimator = ValueAnimator.ofFloat(0, 1);
    // Interpolator and duration are applied once here; reassigning those fields afterwards leaves
    // this animator unchanged.
    durationAnimator.setInterpolator(interpolator);
    durationAnimator.setDuration(duration);
  }

  public final float getRadius() {
    // Uses only the bounds width, and width / 2 is integer division, so a 101-pixel width with a
    // 1-pixel stroke gives 49.
    return (getBounds().width() / 2 - hourPaint.getStrokeWidth());
  }

  @Override public void draw(Canvas canvas) {
    if (canvas == null) {
      return;
    }

    if (showBackground) {
      canvas.drawCircle(ClockUtils.centerX(this), ClockUtils.centerY(this), getRadius(), hourPaint);
    }

    // The minute hand reaches 80 percent of the radius and the hour hand 50 percent.
    float longRadius = 0.8F * getRadius();
    ClockUtils.drawHand(canvas, ClockUtils.centerX(this), ClockUtils.centerY(this), minuteAngle, longRadius, minutePaint);

    float shortRadius = 0.5F * getRadius();
    ClockUtils.drawHand(canvas, ClockUtils.centerX(this), ClockUtils.centerY(this), hourAngle, shortRadius, minutePaint);
  }

  @Override public void setAlpha(int alpha) {
    hourPaint.setAlpha(alpha);
    minutePaint.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter cf) {
    hourPaint.setColorFilter(cf);
    minutePaint.setColorFilter(cf);
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override public void start() {
    loopAnimator.start();
  }

  @Override public void stop() {
    // Cancelling stops the loop but leaves elapsed, hour and minute as they are.
    loopAnimator.cancel();
  }

  @Override public boolean isRunning() {
    return loopAnimator.isRunning();
  }

  public void setHour(int hour) {
    // hourAngle reads the current minute field, so callers must set minute before calling this.
    this.hour = ClockUtils.wrap(hour, 12);
    hourAngle = ClockUtils.hourToAngle(this.hour, minute);
    invalidateSelf();
  }
}
