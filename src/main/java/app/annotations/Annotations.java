/*
 * Declares fifteen nested annotation types with no members, so each can only mark a declaration;
 * with no @Retention they get class retention and reflection cannot see them at runtime.
 */
package app.annotations;

public class Annotations {
    public @interface Flag {}
    public @interface Tag {}
    public @interface Label {}
    public @interface Mark {}
    public @interface Note {}
    public @interface Hint {}
    public @interface Token {}
    public @interface Stamp {}
    public @interface Badge {}
    public @interface Sign {}
    public @interface Seal {}
    public @interface Tick {}
    public @interface Pin {}
    public @interface Chip {}
    public @interface Cue {}
}
