package text;

/**
 * String building helper: appends both parts to the given builder and returns its text.
 */
public final class TripUtils {

    private TripUtils() {
    }

    public static String concat(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
