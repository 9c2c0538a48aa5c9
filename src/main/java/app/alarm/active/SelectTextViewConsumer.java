/*
 * Consumer that marks a TextView as selected. updateDisplay applies it to the start view when
 * opening start-date picking.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 选择TextView消费者
 */
public final class SelectTextViewConsumer implements Consumer {
    public SelectTextViewConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmFilterDialog.selectView((TextView) textView);
    }
}
