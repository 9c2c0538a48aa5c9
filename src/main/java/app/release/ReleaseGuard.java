package app.release;

import androidx.annotation.NonNull;

/**
 * On/off flag that can be used as a guard.  Only turns on and off
 * and provides a means to test the flag value.
 */
public abstract class ReleaseGuard {

    /**
     * Creates a {@link ReleaseGuard}; the tracing variant is only used when {@link #ENABLED} is set.
     */
    @NonNull
    public static ReleaseGuard create() {
        return ENABLED ? new TraceGuard() : new FlagGuard();
    }

    /**
     * Sets the flag value.
     */
    public abstract void setReleased(boolean released);

    /**
     * Throws an exception if the flag is set.
     */
    public abstract void checkNotReleased();

    /**
     * ENABLED is a compile-time false, so create() always returns a FlagGuard. Turning it on makes
     * every release allocate an exception to record the releasing stack.
     */
    public static final boolean ENABLED = false;

    /**
     * A {@link ReleaseGuard} backed by a simple flag.
     */
    public static class FlagGuard extends ReleaseGuard {

        /**
         * Volatile, so a release on one thread is seen by checkNotReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    /**
     * A {@link ReleaseGuard} that produces a trace when it is released and
     * throws an exception when it is violated.
     */
    public static class TraceGuard extends ReleaseGuard {

        public volatile RuntimeException releaseTrace;

        @Override
        public void setReleased(boolean released) {
            if (released) {
                // Created but not thrown. It captures where the release happened and becomes the
                // cause of a later violation.
                this.releaseTrace = new RuntimeException("Released");
            } else {
                this.releaseTrace = null;
            }
        }

        @Override
        public void checkNotReleased() {
            if (releaseTrace != null) {
                throw new IllegalStateException("Already released", releaseTrace);
            }
        }
    }
}
