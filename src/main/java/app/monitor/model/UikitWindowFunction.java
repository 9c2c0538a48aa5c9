/*
 * Function adapter that casts its argument to Window and returns what
 * BaseBindingDialogFragment.makeWindowTransparent gives for it.
 */
package app.monitor.model;

import android.view.Window;

import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.function.Function;

public final class UikitWindowFunction implements Function {
    public UikitWindowFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseBindingDialogFragment.makeWindowTransparent((Window) obj);
    }
}
