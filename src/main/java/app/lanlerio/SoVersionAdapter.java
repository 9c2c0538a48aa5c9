/*
 * Adds three row types to the system-check list: a generic section, a generic item and an
 * SO-version row. When SO versions are asked for, it opens LanleRioOpenSiteSoVersionsActivity.
 */
package app.lanlerio;

import android.content.Context;
import android.content.Intent;

import app.opensite2.SystemCheckAdapter;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.business.LanleRioOpenSiteSoVersionsActivity;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

/**
 * SoVersionAdapter
 *
 */
public class SoVersionAdapter extends SystemCheckAdapter {
    public SoVersionAdapter() {
        super();
        addItemType(0, R.layout.item_multi_type_generic_section);
        addItemType(1, R.layout.item_multi_type_generic_item);
        addItemType(2, R.layout.site_hm_item_system_check_so_version);
    }

    @Override
    public void showSoVersions(IMultiTypeItem<ConfigSignalInfo> item, Context context) {
        String name = item.getData().getSignalName();
        context.startActivity(new Intent(context, LanleRioOpenSiteSoVersionsActivity.class)
                .putExtra("name", name));
    }
}
