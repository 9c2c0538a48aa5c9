/*
 * Settings-style variant of FunAdapter that uses a given row layout and, after the normal binding,
 * hides the line1 view on the last row so no separator trails the list.
 */
package app.selbevio;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

/**
 * 设置样式的功能列表Adapter
 */
public class FunSettingAdapter extends FunAdapter {
    /**
     * 构造器
     *
     * @param layoutResId 布局资源ID
     */
    public FunSettingAdapter(@LayoutRes int layoutResId) {
        // The implicit super() call has already registered the default header, row and grid
        // layouts, so only the row entry is replaced.
        setLayoutResId(TYPE_ROW, layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) != TYPE_ROW) {
            return;
        }
        var view = holder.itemView.findViewById(R.id.line1);
        if (view == null) {
            return;
        }
        boolean isLastItem = position == getItemCount() - 1;
        view.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
    }
}
