package app.site.alarm;

import android.widget.ImageView;

import com.velrotia.app.site.alarm.LanleRioAlarmDetailActivity;

import java.util.function.Function;

/**
 * Function adapter over LanleRioAlarmDetailActivity.ensureImageView; the argument must be an
 * ImageView.
 */
public final class ImageViewDetailFunction implements Function {
    public ImageViewDetailFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioAlarmDetailActivity.ensureImageView((ImageView) obj);
    }
}
