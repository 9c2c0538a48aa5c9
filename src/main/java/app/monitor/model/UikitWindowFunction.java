package app.monitor.model;

import android.view.Window;

import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.function.Function;

public final class UikitWindowFunction implements Function {
    public UikitWindowFunction() {
    }

    public UikitWindowFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return CommonDialog2.makeWindowTransparent((Window) obj);
    }
}
