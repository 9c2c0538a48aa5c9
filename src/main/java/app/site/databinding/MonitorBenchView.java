package app.site.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The bench area of the site monitor screen (site_hm_activity_monitor_bench), a plain container.
 */
public class MonitorBenchView extends FrameLayout {
    public MonitorBenchView(@NonNull Context context) {
        super(context);
    }

    public MonitorBenchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
