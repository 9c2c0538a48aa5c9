package debug.breakpoint;

import frames.StackFrame;

import scopes.LocalContext;

/**
 * The BreakpointEvent class represents a breakpoint event.
 * It is sent to the registered callback.
 */
public class BreakpointEvent {
    /**
     * Holds the frame itself, so getLine reads the frame's line at call time rather than at
     * creation.
     */
    public StackFrame frame;
    public LocalContext context;

    /**
     * Constructor
     *
     * @param frame   stackframe of the breakpoint
     * @param context contextual locals
     */
    public BreakpointEvent(StackFrame frame, LocalContext context) {
        this.frame = frame;
        this.context = context;
    }

    /**
     * Returns the context of the current breakpoint event.
     *
     * @return context
     */
    public LocalContext getContext() {
        return context;
    }

    /**
     * Get the line number of the breakpoint
     *
     * @return line number
     */
    public int getLine() {
        return this.frame.getLine();
    }

    /**
     * Return the running file of the breakpoint frame.
     *
     * @return file name
     */
    public String getClassName() {
        return this.frame.getFileName();
    }

    /**
     * Replace the context of the current breakpoint event.
     *
     * @param context new context
     */
    public void setContext(LocalContext context) {
        this.context = context;
    }
}
