/*
 * Annotation holding one required regular expression string as its value.
 */
package app.annotations;

public @interface Regex {
    String value();
}
