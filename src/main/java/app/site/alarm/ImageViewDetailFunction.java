package app.site.alarm;

import android.widget.ImageView;

import java.util.function.Function;

/**
 * Function adapter over LanleRioAlarmDetailActivity.setupDetailIcon; the argument must be an
 * ImageView.
 */
public final class ImageViewDetailFunction implements Function {
    public ImageViewDetailFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioAlarmDetailActivity.setupDetailIcon((ImageView) obj);
    }

    /**
     * The int argument is ignored; this builds the same stateless adapter as the no-arg
     * constructor.
     */
    public ImageViewDetailFunction(int i) {}
}
