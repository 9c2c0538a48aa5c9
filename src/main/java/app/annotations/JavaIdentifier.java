/*
 * Marker annotation whose Regex pattern matches one Java identifier.
 */
package app.annotations;

@Regex("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
