/*
 * Multi-type adapter for the system check signal list; besides the layouts from
 * registerItemLayouts it adds type 2, whose rows open the SO versions screen when tapped. convert
 * lets the base adapter bind each row first and then, for type 2 only, sets a click listener. That
 * listener starts OpenSiteSoVersionsActivity with the row's signal name as the "name" extra.
 */
package app.opensite2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.opensite.OpenSiteSoVersionsActivity;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

/**
 * 系统检查adapter
 */
public class SystemCheckAdapter extends MultiTypeAdapter<IMultiTypeItem<ConfigSignalInfo>> {
    /**
     * 展示SO组件
     */
    private static final int ITEM_VH_SHOW_SO_COMPONENTS = 2;

    public SystemCheckAdapter() {
        super(null, 0);
        registerItemLayouts();
        addItemType(ITEM_VH_SHOW_SO_COMPONENTS, R.layout.item_system_check_so_version);
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<ConfigSignalInfo> visitable) {
        super.convert(holder, visitable);
        if (visitable.getItemType() == ITEM_VH_SHOW_SO_COMPONENTS) {
            // The listener is set again on every bind, so a recycled holder always opens the item
            // it currently shows.
            holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(visitable, v));
        }
    }

    /**
     * 展示so版本页
     *
     * @param item item
     * @param view view
     */
    public void showSoVersions(IMultiTypeItem<ConfigSignalInfo> item, Context view) {
        // getData must be non-null for type 2 items.
        String soName = item.getData().getSignalName();
        view.startActivity(new Intent(view, OpenSiteSoVersionsActivity.class)
            .putExtra("name", soName));
    }

    public final void onItemClick(IMultiTypeItem visitable, View view) {
        showSoVersions(visitable, view.getContext());
    }
}
