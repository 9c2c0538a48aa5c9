/*
 * Shows a list of description texts, styled by each item's level: level 0 and level 1 use the
 * primary colour at 20sp and 16sp with a 16dp top margin, and level 2 uses the secondary colour at
 * 14sp with 2dp vertical padding. The text is resolved from each item's name through
 * Kits.getString.
 */
package app.lanlerio;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.DialogListDesBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.site.databinding.TextItemBinding;

import java.util.List;

/**
 * 按层级分级展示说明文本的列表适配器
 */
public class HmDialogListAdapter extends SimpleListAdapter<DialogListDesBean> {

    public HmDialogListAdapter(List<DialogListDesBean> items) {
        super(R.layout.site_hm_text_item, items);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        TextItemBinding binding = holder.bindingAs(TextItemBinding.class);
        final DialogListDesBean item = getData().get(position);

        binding.textView.setText(Kits.getString(item.getName()));

        // The position is passed so that the first row can be treated differently.
        applyLevelStyle(binding.textView, item.getLevel(), position);
    }

    public final void applyLevelStyle(TextView textView, int level, int position) {
        Context context = textView.getContext();
        boolean isFirst = position == 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (level == 0) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.dp_color_primary));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F);
            // The 16dp top margin for level 0 is skipped on the first row, so the list starts
            // flush.
            if (!isFirst) {
                lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
            }
        } else if (level == 1) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.dp_color_primary));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
            // Level 1 rows always get the 16dp top margin, even at position 0.
            lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        } else if (level == 2) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.dp_color_secondary));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
            // Level 2 changes only the vertical padding, not the margin; levels above 2 keep their
            // existing style.
            int outSetSpace = context.getResources().getDimensionPixelOffset(R.dimen.common_size_2dp);
            textView.setPadding(0, outSetSpace, 0, outSetSpace);
        }
    }
}
