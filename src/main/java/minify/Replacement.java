/*
 * Supplies the text that replaces a matched word during minify.
 */
package minify;

public interface Replacement {
    String replacement();
}
