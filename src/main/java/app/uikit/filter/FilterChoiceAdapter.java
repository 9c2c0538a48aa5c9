/*
 * List adapter for filter choices backed by a FilterModel. Rows bind a CheckBean and may show a
 * formatted name. getCheckedItems collects the data of checked beans, and clearChecked unchecks
 * them through the model.
 */
package app.uikit.filter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ota.upgrade.CheckedBeanPredicate;
import app.startup.OptionalListUtil;
import com.velrotia.app.uikit.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.CheckBean;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * for bottom pop filter list item
 */
public class FilterChoiceAdapter<ITEM> extends SimpleListAdapter<CheckBean<ITEM>> {
    public final FilterModel<ITEM> model;

    public FilterChoiceAdapter(@NonNull FilterModel<ITEM> model) {
        this(R.layout.uikit_bottom_filter_choice_fixed_item, model);
    }

    public FilterChoiceAdapter(int layoutResId, @NonNull FilterModel<ITEM> model) {
        // The adapter is handed the model's item list, whose beans model.clear later unchecks.
        super(layoutResId, model.getItems());
        this.model = model;
    }

    @NonNull
    public List<ITEM> getCheckedItems() {
        // A null mData goes through OptionalListUtil.orElseEmptyList. Beans passing
        // CheckedBeanPredicate are unwrapped to their data and collected into a new list.
        return (List<ITEM>) ((List) OptionalListUtil.orElseEmptyList(Optional.ofNullable(mData))).stream()
                .filter(new CheckedBeanPredicate())
                .map(new CheckBeanDataMapper())
                .collect(Collectors.toList());
    }

    public void clearChecked() {
        model.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CheckBean<ITEM> item = getItem(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.checkBean, item);
        // 设置文字的显示名称
        FilterModel.ItemNameFormatter<ITEM> nameFormatter = model.getNameFormatter();
        // Without a formatter, or in a layout lacking filterItemName, the row name comes from the
        // layout binding alone.
        if (nameFormatter != null) {
            TextView tvName = binding.getRoot().findViewById(R.id.filterItemName);
            if (tvName != null) {
                tvName.setText(nameFormatter.format(item.getData()));
            }
        }
    }
}
