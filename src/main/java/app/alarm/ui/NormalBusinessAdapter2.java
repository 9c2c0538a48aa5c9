/*
 * Adapter for plain titled rows. convert sets each title, hides the divider only on the first row,
 * and colours the title with the value from setTitleColor, or with the theme's primary text colour
 * while that value is 0.
 */
package app.alarm.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;

import adapter.AdapterView2;

import java.util.List;

/**
 * 配置更多相关的列表内容adapter
 *
 */
public class NormalBusinessAdapter2 extends AdapterView2<NormalBusinessItem, BaseViewHolder> {
    /**
     * 0 means no colour was set. Because of this, fully transparent black (0) cannot be chosen
     * through setTitleColor.
     */
    public int textColor;

    public NormalBusinessAdapter2(@LayoutRes int layoutResId, @Nullable List<NormalBusinessItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NormalBusinessItem item) {
        int position = helper.getLayoutPosition();
        // For example, the row at layout position 0 has no divider above it, and every later row
        // shows one.
        helper.getView(R.id.view_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (textColor != 0) {
            helper.setTextColor(R.id.tv_title, textColor);
        } else {
            TextView textView = helper.getView(R.id.tv_title);
            // The theme attribute is resolved from the title view's context, so the default colour
            // follows the hosting screen's theme.
            helper.setTextColor(R.id.tv_title,
                    Kits.getAttarColor(textView.getContext(), R.attr.themeTextColorPrimary));
        }
        helper.setText(R.id.tv_title, item.getName());
    }

    /**
     * 设置 title 的颜色值
     *
     * @param textColor 颜色
     */
    public void setTitleColor(int textColor) {
        this.textColor = textColor;
    }

    // The trailing int is not used.
    public NormalBusinessAdapter2(int layoutResId, List<NormalBusinessItem> data, int unusedFlag) {
        super(layoutResId, data);
    }
}
