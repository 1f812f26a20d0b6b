/*
 * One public static array of eight fixed int values.
 */
package app.clock;

public final class Attributes {

  public static final int[] attrs = {
      2130968743,
      2130968967,
      2130968974,
      2130968991,
      2130969005,
      2130969170,
      2130969235,
      2130969436
  };
}
