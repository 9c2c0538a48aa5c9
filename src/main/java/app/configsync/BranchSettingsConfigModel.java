/*
 * Turns a common-settings response into typed list items for the branch settings screen,
 * identified to SyncSettingViewModel by the flag branch_settings. Entries that are not
 * IpdSettingData are dropped. Each remaining entry becomes an ItemWrapper of type 2, 3 or 4,
 * chosen by exact equality of its devName with localized resource strings. The parent-device entry
 * and its children are also marked invalid.
 */
package app.configsync;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 分支设置
 */
public class BranchSettingsConfigModel extends SyncSettingViewModel {
    /**
     * Identity flag handed to SyncSettingViewModel; buildSettingItems also compares against this
     * same value.
     */
    @Override
    public @NonNull String getIdentityFlag() {
        return "branch_settings";
    }

    /**
     * Returns an empty list on a failed response or one without data. Otherwise it returns one
     * item per IpdSettingData, in response order.
     */
    @Override
    public List<IMultiTypeItem<IpdSettingData>> buildSettingItems(BaseResponse<List<ICommonSettingData>> response) {
        List<IMultiTypeItem<IpdSettingData>> items = new ArrayList<>();
        List<ICommonSettingData> data = response.getData();
        if (!response.isSuccess() || CollectionUtil.isEmpty(data)) {
            return items;
        }

        for (ICommonSettingData item : data) {
            if (!(item instanceof IpdSettingData)) {
                continue;
            }
            IpdSettingData customData = (IpdSettingData) item;

            // 父设备分组项
            if (getString2(R.string.pli_parent_device).equals(customData.getDevName())) {
                // Type 2 for the parent-device group; matching is exact text equality with the
                // localized resource string.
                items.add(createItem(customData, 2));
                // 分支设置时父设备及其子项置为无效
                if ("branch_settings".equals(getIdentityFlag())) {
                    // The parent entry and each of its children get valid set to false; null
                    // children are handled as an empty list.
                    clearValid(customData);
                    Optional.ofNullable(customData.getChildren())
                            .orElseGet(ArrayList::new)
                            .forEach(BranchSettingsConfigModel::markInvalid);
                }
            } else if (getString2(R.string.pli_backup_power_parameter).equals(customData.getDevName())
                    || getString2(R.string.pli_precise_power_backup).equals(customData.getDevName())) {
                // 分组项(备电参数和精准备电)
                items.add(createItem(customData, 3));
            } else {
                // Any IpdSettingData whose name matches none of the three strings becomes type 4.
                items.add(createItem(customData, 4));
            }
        }

        return items;
    }

    /**
     * Sets valid to false; used through a method reference on the children and by
     * InvalidateItemConsumer.
     */
    public static void markInvalid(IpdSettingData setting) {
        setting.setValid(false);
    }

    /**
     * Sets valid to false, just as markInvalid does.
     */
    public static void clearValid(IpdSettingData setting) {
        setting.setValid(false);
    }

    /**
     * Resolves the string without format arguments through the application context.
     */
    public final String getString2(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    public final IMultiTypeItem<IpdSettingData> createItem(IpdSettingData data, int dataType) {
        return new ItemWrapper(data, dataType);
    }

    /**
     * Pairs one IpdSettingData with the item type chosen in buildSettingItems; both fields are
     * public and mutable.
     */
    public static class ItemWrapper implements IMultiTypeItem<IpdSettingData> {
        public int itemType;
        public IpdSettingData data;

        public ItemWrapper(IpdSettingData data, int itemType) {
            this.data = data;
            this.itemType = itemType;
        }

        @Override
        public IpdSettingData getData() {
            return data;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
