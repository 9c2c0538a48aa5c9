/*
 * Formats each NumberPicker value by handing it to DateOrTimeWheelView.formatValue, so pickers
 * show that wheel view's text.
 */
package app.monitor.model;

import android.widget.NumberPicker;

import com.velrotia.app.uikit.views.DateOrTimeWheelView;

/**
 * 日期或时间格式化
 */
public final class DateOrTimeFormatter implements NumberPicker.Formatter {
    public DateOrTimeFormatter() {}

    @Override
    public final String format(int value) {
        return DateOrTimeWheelView.formatValue(value);
    }
}
