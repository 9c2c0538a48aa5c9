package util;

/**
 * Joins text pieces in order into one string, e.g. a title with its bracketed suffix.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String join(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }
}
