package app.uikit.filter;

/**
 * A filter part that can be reset to nothing chosen.
 */
public interface Clearable {
    void clear();
}
