/*
 * Settings model for the branch definition sync page, marked by the flag "branch_definition".
 * buildSettingItems takes the parent's item list unchanged and appends one more item for syncing
 * the other branches. That item's hint names the parameters that are left out of the sync.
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

public class BranchDefinitionSource extends BranchSettingsConfigModel {
    @Override
    @NonNull
    public String getIdentityFlag() {
        return "branch_definition";
    }


    @Override
    public List<IMultiTypeItem<IpdSettingData>> buildSettingItems(BaseResponse<List<ICommonSettingData>> baseResponse) {
        List<IMultiTypeItem<IpdSettingData>> baseItems = super.buildSettingItems(baseResponse);
        final String hz = BaseApp.getContext().getString(R.string.cfg_sync_other_branch);
        final String excludedParams = joinExcludedNames(baseItems);
        // When joinExcludedNames yields nothing, the hint is an empty string rather than the
        // format filled with an empty list.
        final String to_sync = TextUtils.isEmpty(excludedParams) ? "" :
                BaseApp.getContext().getString(R.string.cfg_hint_params_excluded_to_sync, excludedParams);

        IpdSettingData ipdSettingData = new IpdSettingData();
        ipdSettingData.setSigName(getChildCountText());

        // Appended last as view type 3; its IpdSettingData carries getChildCountText() in sigName,
        // and the strings above serve as title and hint.
        baseItems.add(new GenericTypeItem<>(3, hz, to_sync, ipdSettingData));
        return baseItems;
    }
}
