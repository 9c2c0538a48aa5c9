/*
 * Adapts data-binding afterTextChanged events into a callback that also carries a fixed list
 * position. This lets one TextChangedCallback serve many text fields and tell them apart by index.
 */
package app.configuration.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 文本框编辑回调
 */
public final class TextChangedBinder implements TextViewBindingAdapter.AfterTextChanged {
    public final TextChangedCallback listener;

    public final int position;

    /**
     * 构造函数
     *
     * @param l        监听器
     * @param position 位置
     */
    public TextChangedBinder(TextChangedCallback l, int position) {
        this.listener = l;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the Editable it received, together with the stored position.
        listener.onTextChanged(position, s);
    }

    /**
     * 文本框编辑回调接口
     */
    public interface TextChangedCallback {
        /**
         * 监听到文本编辑事件回调的方法
         *
         * @param index 位置
         * @param editable 可编辑文本信息
         */
        void onTextChanged(int index, Editable editable);
    }
}
