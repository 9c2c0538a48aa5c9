/*
 * List adapter that shows the version name of each firmware package, one per row.
 */
package app.upgrade2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.upgrade.R;

import adapter.AdapterView2;

/**
 * 升级包版本列表适配器
 */
public class SearchUpgradeAdapter extends AdapterView2<FirmWareInfoBean.DataBean, BaseViewHolder> {
    public SearchUpgradeAdapter() {
        super(R.layout.adapter_search_upgrade_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FirmWareInfoBean.DataBean item) {
        helper.setText(R.id.tv_version_name, item.getVersion());
        // Hides the divider on the last row: with 3 items, position 2 equals size minus 1.
        helper.setGone(R.id.line, helper.getLayoutPosition() == data.size() - 1);
    }
}
