/*
 * Consumer that marks a TextView as selected. updateDisplay applies it to the end view when
 * opening end-date picking.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 选择日期视图消费者
 */
public final class SelectDateViewConsumer implements Consumer {
    public SelectDateViewConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmFilterDialog.highlightView((TextView) textView);
    }
}
