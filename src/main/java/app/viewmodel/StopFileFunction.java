package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

/**
 * Stops the given file manager.
 */
public final class StopFileFunction implements kj.o_2 {
    public StopFileFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException unless obj is a FileManagerApi.
        return ((FileManagerApi) obj).stop();
    }

    /**
     * The argument is ignored.
     */
    public StopFileFunction(int i) {}
}
