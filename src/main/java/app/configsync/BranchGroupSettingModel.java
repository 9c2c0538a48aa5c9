/*
 * Builds the items for the branch-group sync screen. They are the inherited list plus one hint
 * item at the end, which carries a localized title, a warning that names the parameters left out
 * of sync, and the count of target devices.
 */
package app.configsync;

import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

/**
 * 支路组同步设备设置-支路配置 ViewModel
 */
public class BranchGroupSettingModel extends BranchSettingsConfigModel {
    public static final int GROUP_TYPE_ID = 14;
    public static final int SYNC_HINT_TYPE_ID = 15;


    @Override
    @NonNull
    public String getIdentityFlag() {
        // Sent as identity_flag when settings are loaded and when sync requests are sent.
        return "branch_group_settings";
    }

    @Override
    public List<IMultiTypeItem<IpdSettingData>> buildSettingItems(BaseResponse<List<ICommonSettingData>> response) {
        List<IMultiTypeItem<IpdSettingData>> itemList = super.buildSettingItems(response);
        String title = BaseApp.getContext().getString(R.string.cfg_sync_other_branch_group);
        String syncExcluded = joinExcludedNames(itemList);
        // The warning stays empty when no item is excluded, so only the title remains.
        String syncWarning =
                !TextUtils.isEmpty(syncExcluded) ? BaseApp
                        .getContext().getString(R.string.cfg_hint_params_excluded_to_sync, syncExcluded) : "";
        IpdSettingData itemData = new IpdSettingData();
        // sigName carries the count text, not a signal name; for example, two targets give "2".
        itemData.setSigName(getChildCountText());
        // The hint is added after super has built the list, so it always comes after the inherited
        // items.
        itemList.add(new GenericTypeItem<>(SYNC_HINT_TYPE_ID, title, syncWarning, itemData));
        return itemList;
    }
}
