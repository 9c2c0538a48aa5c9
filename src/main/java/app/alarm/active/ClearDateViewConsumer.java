/*
 * Consumer that clears a TextView's selected state. updateDisplay applies it to the start view
 * when opening end-date picking.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 清除日期视图消费者
 */
public final class ClearDateViewConsumer implements Consumer {
    public ClearDateViewConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmFilterDialog.deselectView((TextView) textView);
    }
}
