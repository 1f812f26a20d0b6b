/*
 * Maps each FontWeight to a pixel stroke width through ClockUtils.dpToPx, and maps integer indexes
 * back to FontWeight.
 */
package app.clock;

import android.content.Context;

import app.util.ClockUtils;
import kotlin.NoWhenBranchMatchedException;

public final class StrokeWeights {

  public static final float toStrokeWidth(FontWeight weight, Context ctx) {
    switch (weight) {
      case THIN:
        return ClockUtils.dpToPx(ctx, 1);
      case LIGHT:
        return ClockUtils.dpToPx(ctx, 2);
      case REGULAR:
        return ClockUtils.dpToPx(ctx, 3);
      case BOLD:
        return ClockUtils.dpToPx(ctx, 5);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final FontWeight fromIndex(int i) {
    switch (i) {
      // Any index outside 1 to 3, including negatives, falls through to this default and yields
      // THIN.
      default:
      case 0:
        return FontWeight.THIN;
      case 1:
        return FontWeight.LIGHT;
      case 2:
        return FontWeight.REGULAR;
      case 3:
        return FontWeight.BOLD;
    }
  }
}
