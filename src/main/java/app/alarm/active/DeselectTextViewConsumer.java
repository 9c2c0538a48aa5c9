/*
 * Consumer that clears a TextView's selected state. updateDisplay applies it to the end view when
 * opening start-date picking.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 取消选择TextView消费者
 */
public final class DeselectTextViewConsumer implements Consumer {
    public DeselectTextViewConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmFilterDialog.deselectTextView((TextView) textView);
    }
}
