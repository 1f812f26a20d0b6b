/*
 * Static helpers used by the clock code. Minute and hour values become angles, an angle and a
 * length become a line drawn from a centre point, and dp sizes become pixels. ClockImageView uses
 * wrap, minuteToAngle and hourToAngle to compute the targets its animation runs towards.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Geometry and paint helpers for the clock drawable. Angles are in degrees, 0 at 12 o'clock,
 * growing clockwise.
 */
public final class ClockUtils {

  /**
   * Returns an anti-aliased stroke paint with round caps in the given color. If bit 0x1 of
   * {@code defaults} is set the color takes its default, white; {@code unused} is ignored.
   */
  public static Paint createPaint(int color, int defaults, Object unused) {
    // Only bit 0 is tested, so defaults of 1 or 3 give white, while 0 or 2 keep the color passed
    // in.
    if ((defaults & 1) != 0) {
      color = Color.WHITE;
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(color);
    return paint;
  }

  /**
   * Returns the angle of the long hand for a minute: 6 degrees per minute.
   */
  public static float minuteToAngle(int minute) {
    return minute * 6F;
  }

  /**
   * Returns the angle of the short hand: 30 degrees per hour plus half a degree per minute.
   */
  public static float hourToAngle(int hour, int minute) {
    // For example, 3:30 gives 3 * 30 + 30 * 0.5 = 105 degrees, halfway between the 3 and the 4.
    return hour * 30F + minute * 0.5F;
  }

  /**
   * Returns value brought into 0..max-1, negatives included, so wrap(-1, 12) is 11.
   */
  public static int wrap(int value, int max) {
    // Java's % keeps the sign of value, so -1 % 12 is -1 and max is added back; a max of 0 throws
    // ArithmeticException.
    int r = value % max;
    return r < 0 ? r + max : r;
  }

  /**
   * Returns the horizontal centre of the drawable's bounds.
   */
  public static float centerX(Drawable drawable) {
    return drawable.getBounds().exactCenterX();
  }

  /**
   * Returns the vertical centre of the drawable's bounds.
   */
  public static float centerY(Drawable drawable) {
    return drawable.getBounds().exactCenterY();
  }

  /**
   * Draws a line of the given length from (cx, cy) towards the given angle.
   */
  public static void drawHand(
      Canvas canvas, float cx, float cy, float angle, float length, Paint paint) {
    double radians = Math.toRadians(angle);
    // x uses sin and y uses minus cos because screen y grows downward: angle 0 ends at (cx, cy -
    // length) and angle 90 ends at (cx + length, cy).
    float endX = cx + (float) (length * Math.sin(radians));
    float endY = cy - (float) (length * Math.cos(radians));
    canvas.drawLine(cx, cy, endX, endY, paint);
  }

  /**
   * Converts density-independent pixels to pixels with the context's display metrics.
   */
  public static float dpToPx(Context context, float dp) {
    // The DIP unit multiplies by the display density, so 10 dp on a density-2.0 screen is 20 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}
