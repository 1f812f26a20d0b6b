package lib.common.text.builder;

/**
 * Text building helpers.
 */
public final class SpanHelper {

    /**
     * Returns a new StringBuilder that starts with the given text.
     */
    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }
}
