/*
 * Consumer that clears a TextView's selected state through unhighlightStartView. onConfirm in
 * AlarmCommFilterDialog applies it to the end date view.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 清除结束日期高亮消费者
 */
public final class ClearEndHighlightConsumer implements Consumer {
    public ClearEndHighlightConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmCommFilterDialog.unhighlightStartView((TextView) textView);
    }
}
