/*
 * Stroke weights, thinnest to heaviest, converted to pixel widths by StrokeWeights.
 */
package app.clock;

public enum FontWeight {
  THIN, LIGHT, REGULAR, BOLD
}
