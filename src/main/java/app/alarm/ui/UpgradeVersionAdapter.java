/*
 * Adapter for upgrade version lists with two row types: items of type 0 use the section layout,
 * and items of type 1 use the item layout. convert adds nothing beyond the base binding.
 */
package app.alarm.ui;

import androidx.annotation.NonNull;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

/**
 * 升级版本信息列表
 *
 */
public class UpgradeVersionAdapter extends MultiTypeAdapter<IMultiTypeItem<?>> {
    public UpgradeVersionAdapter() {
        super(null, 0);
        // Items must report type 0 or 1 to match a registered layout.
        addItemType(0, R.layout.cfg_section_upgrade_version);
        addItemType(1, R.layout.cfg_item_upgrade_version);
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<?> item) {
        super.convert(holder, item);
    }
}
