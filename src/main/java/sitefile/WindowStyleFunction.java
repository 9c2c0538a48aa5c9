/*
 * Raw Function that casts its input to Window and returns UploadingDialogFragment.styleWindow's
 * result.
 */
package sitefile;

import android.view.Window;

import java.util.function.Function;

public final class WindowStyleFunction implements Function{
    @Override
    public final Object apply(Object window) {
        return UploadingDialogFragment.styleWindow((Window)window);
    }
}
