/*
 * Callback a debugger implements, returning an action code; ACTION_BREAK and ACTION_PAUSE both
 * equal 1.
 */
package debug.breakpoint;

public interface BreakpointHandler {
    public static final int ACTION_BREAK = 1;

    public static final int ACTION_CONTINUE = 0;

    public static final int ACTION_PAUSE = 1;

    int handleBreakpoint(BreakpointEvent breakpointEvent);
}
