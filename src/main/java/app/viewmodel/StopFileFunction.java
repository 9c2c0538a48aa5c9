/*
 * Casts its input to FileManagerApi and returns the result of calling stop on it; the function
 * holds no state.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stops the given file manager.
 */
public final class StopFileFunction implements Function {
    public StopFileFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).stop();
    }
}
