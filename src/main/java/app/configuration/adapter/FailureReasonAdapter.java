/*
 * Adapter that binds each TextInfo to a row of a single layout. Before handing the item to the
 * binding, it stores the item's reason formatted through a string resource template.
 */
package app.configuration.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdapterView2;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.configuration.databinding.ResAdapterItemBinding;

import java.util.List;

/**
 * 故障Item适配器
 */
public class FailureReasonAdapter extends AdapterView2<TextInfo, BaseBindingViewHolder> {
    public FailureReasonAdapter(@Nullable List<TextInfo> data) {
        super(R.layout.cfg_set_sonfig_res_adapter_item, data);
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder vh, TextInfo item) {
        // A null item returns early, so the row keeps whatever its previous bind set.
        if (item == null) {
            return;
        }
        item.setFormattedReason(getContext().getString(R.string.cfg_format_the_reason_of_failed, item.getReason()));
        vh.getBinding(ResAdapterItemBinding.class).setItem(item);
    }
}
