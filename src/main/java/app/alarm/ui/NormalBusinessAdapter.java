/*
 * Fills a grid of business entries, each cell showing a NormalBusinessItem's name and icon in the
 * item_biz_grid_normal layout.
 */
package app.alarm.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;

import adapter.AdapterView2;

import java.util.List;

/**
 * NormalBusinessAdapter
 *
 */
public class NormalBusinessAdapter extends AdapterView2<NormalBusinessItem, BaseViewHolder> {
    public NormalBusinessAdapter(@Nullable List<NormalBusinessItem> data) {
        super(R.layout.item_biz_grid_normal, data);
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder baseViewHolder, NormalBusinessItem businessItem) {
        // getIconResId is passed straight to setImageResource, so it must be a valid drawable
        // resource id.
        baseViewHolder.setText(R.id.tv_title, businessItem.getName());
        baseViewHolder.setImageResource(R.id.iv_logo, businessItem.getIconResId());
    }
}
