package debug.breakpoint;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import errors.ScriptError;

import frames.StackFrame;

import scopes.LocalContext;

public class BreakpointManager {
    // 存放断点的map
    public Map<String, Set<Integer>> breakpoints = new HashMap<>();
    public int state = BreakpointHandler.ACTION_CONTINUE; // 当前状态
    public BreakpointHandler handler;

    /**
     * The handler's return value becomes the new state. ACTION_BREAK therefore stops at every
     * later frame, whether or not it has a breakpoint, until the handler returns ACTION_CONTINUE.
     */
    public int dispatch(StackFrame frame, LocalContext context, ScriptError throwable) {
        if (state == BreakpointHandler.ACTION_BREAK || hasBreakpointAt(frame)) {
            // A missing handler fails only when a stop is due; frames that are only passing
            // through never need one.
            if (handler == null) {
                throw new RuntimeException("no debugger registered to handle breakpoint");
            }
            BreakpointEvent evt = new BreakpointEvent(frame, context);
            state = handler.handleBreakpoint(evt);
            return state;
        }
        return BreakpointHandler.ACTION_CONTINUE;
    }

    /**
     * Clear breakpoints
     */
    public void clearBreakpoints() {
        breakpoints.clear();
    }

    /**
     * Returns current breakpoint set
     *
     * @return breakpoint set
     */
    public Map<String, Set<Integer>> getBreakpoints() {
        // Returns the live map; changes made through it act on this manager directly.
        return breakpoints;
    }

    /**
     * Returns breakpoint handler
     *
     * @return breakpoint handler
     */
    public BreakpointHandler getHandler() {
        return handler;
    }

    /**
     * Returns current state
     *
     * @return current state
     */
    public int getState() {
        return state;
    }

    /**
     * Check if a breakpoint is registered at given location
     *
     * @param filename script name
     * @param lineno   line number of the breakpoint
     * @return breakpoint is present
     */
    public boolean hasBreakpoint(String filename, int lineno) {
        return breakpoints.containsKey(filename) && breakpoints.get(filename).contains(lineno);
    }

    /**
     * Check if a breakpoint is registered at the frame's current line
     *
     * @param frame current frame
     * @return breakpoint is in frame
     */
    public boolean hasBreakpointAt(StackFrame frame) {
        // Matches on the frame's file name and current line, using the same keys as addBreakpoint.
        return breakpoints.containsKey(frame.getFileName())
                && breakpoints.get(frame.getFileName()).contains(frame.getLine());
    }

    /**
     * Determines if any breakpoints have been registered
     */
    public boolean hasBreakpoints() {
        // Counts files, not lines, so a file whose lines were all removed still makes this true.
        return breakpoints.size() != 0;
    }

    /**
     * Checks if a handler is registered for breakpoint callbacks
     *
     * @return handler is registered
     */
    public boolean hasHandler() {
        return handler != null;
    }

    /**
     * Add a breakpoint
     *
     * @param filename script name
     * @param lineno   line number of the breakpoint
     */
    public void addBreakpoint(String filename, int lineno) {
        // The set is created on first use; adding the same line twice leaves one entry.
        if (!breakpoints.containsKey(filename))
            breakpoints.put(filename, new HashSet<Integer>());
        breakpoints.get(filename).add(lineno);
    }

    /**
     * Remove a breakpoint
     *
     * @param filename script name
     * @param lineno   line number of the breakpoint
     */
    public void removeBreakpoint(String filename, int lineno) {
        // Removing a line leaves the file's set in place, even when it becomes empty.
        if (!breakpoints.containsKey(filename))
            return; // nothing to do
        breakpoints.get(filename).remove(lineno);
    }

    /**
     * Set the entire breakpoint set
     *
     * @param breakpoints breakpoints
     */
    public void setBreakpoints(Map<String, Set<Integer>> breakpoints) {
        // Stores the caller's map itself; a null map makes every later lookup throw
        // NullPointerException.
        this.breakpoints = breakpoints;
    }

    /**
     * Set the breakpoint callback handler. You will need to implement the
     * BreakpointHandler interface to handle breakpoint callbacks.
     *
     * @param handler breakpoint handler
     */
    public void setHandler(BreakpointHandler handler) {
        this.handler = handler;
    }

    /**
     * Change the current state
     *
     * @param state new state
     */
    public void setState(int state) {
        // Any int is accepted, but only ACTION_BREAK (1) forces a stop on the next dispatch.
        this.state = state;
    }
}
