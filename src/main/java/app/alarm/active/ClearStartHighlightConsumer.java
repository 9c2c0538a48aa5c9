/*
 * Consumer that clears a TextView's selected state through unhighlightEndView. onConfirm in
 * AlarmCommFilterDialog applies it to the start date view.
 */
package app.alarm.active;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * 清除开始日期高亮消费者
 */
public final class ClearStartHighlightConsumer implements Consumer {
    public ClearStartHighlightConsumer() {}

    @Override
    public final void accept(Object textView) {
        AlarmCommFilterDialog.unhighlightEndView((TextView) textView);
    }
}
