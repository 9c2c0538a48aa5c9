package app.linkage;

import androidx.annotation.NonNull;

import app.device.signal.SignalType;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.List;
import java.util.Optional;

/**
 * Visibility linkage driven by the connection type selection.
 * <p>
 * Depending on the selected connection type, the IP item, the domain item or both are shown.
 */
public class DataSelectVisibleLinkType extends AbstractVisibleLinkType {
    public static final String TAG = "DataSelectVisibleLinkType";

    public static final long serialVersionUID4 = 3568706271727354707L;

    public DataSelectVisibleLinkType() {
        super();
    }

    /**
     * Get the linkage data
     *
     * @param settingData Data that triggers linkage
     * @return The list
     */
    @Override
    public List<ICommonSettingData> apply(@NonNull ICommonSettingData settingData) {
        // Picks the first item that is, or directly contains, the connect-type item; without one,
        // the whole list is returned untouched.
        Optional<ICommonSettingData> linkedItemOpt = findLinkedItem(getDataList());
        if (!linkedItemOpt.isPresent()) {
            AppLogger.error(TAG, "apply , isContainLinkedItem  = false");
            return getDataList();
        }
        ICommonSettingData linkedItem = linkedItemOpt.get();
        // Only a SignalSettingData trigger carries the temp value that is read; any other trigger
        // returns the sub-list with visibility unchanged.
        if (settingData instanceof SignalSettingData) {
            SignalSettingData parentSignalSettingData = (SignalSettingData) settingData;
            String connectType = parentSignalSettingData.getTempValue();
            List<ICommonSettingData> subList = linkedItem.getItemSubList();
            // Signal IDs are compared as decimal text: the enum IDs are parsed with Kits.parseInt
            // and turned back into strings before matching.
            IConfigurableItem ipItem = findItemBySignalId(subList,
                    String.valueOf(Kits.parseInt(SignalType.CONNECT_IP_SIGNAL_ID.signalId)));
            IConfigurableItem domainItem = findItemBySignalId(subList,
                    String.valueOf(Kits.parseInt(SignalType.CONNECT_DOMAIN_SIGNAL_ID.signalId)));
            // Both items must exist; otherwise the sub-list is returned with visibility unchanged.
            if (ipItem == null || domainItem == null) {
                AppLogger.error(TAG, "apply , ip is null or domain is null");
                return linkedItem.getItemSubList();
            }
            // Temp value "1" shows only ipItem and "2" shows only domainItem; any other value,
            // including null, shows both.
            if ("1".equals(connectType)) {
                ipItem.setItemVisible(true);
                domainItem.setItemVisible(false);
            } else if ("2".equals(connectType)) {
                ipItem.setItemVisible(false);
                domainItem.setItemVisible(true);
            } else {
                ipItem.setItemVisible(true);
                domainItem.setItemVisible(true);
            }

            return subList;
        }
        return linkedItem.getItemSubList();
    }

    /**
     * A null dataList throws; null entries are skipped by isLinkedItem.
     */
    public final Optional<ICommonSettingData> findLinkedItem(List<ICommonSettingData> dataList) {
        return dataList.stream()
                .filter(this::isLinkedItem)
                .findFirst();
    }

    /**
     * Checks whether the given setting data object is the target signal item to be matched.
     *
     * @param commonSettingData the setting data object to be checked.
     * @return true if the setting data object is the target signal item.
     */
    public static boolean isConnectTypeItem(ICommonSettingData commonSettingData) {
        // Matches when the item's ID occurs within the decimal text of CONNECT_TYPE_SIGNAL_ID,
        // using contains rather than equals.
        if (commonSettingData == null || StringUtils.isNullSting(commonSettingData.getItemSignalId())) {
            return false;
        }
        String connectTypeSignalId = String.valueOf(Kits.parseInt(SignalType.CONNECT_TYPE_SIGNAL_ID.signalId));
        return connectTypeSignalId.contains(commonSettingData.getItemSignalId());
    }

    /**
     * Checks whether the item is a linked item or has a linked item in its sub-items.
     * <p>
     * This method first checks if the item has sub-items. If it does, it checks the sub-items for connect types.
     * If no connect type is found in the sub-items, it checks the item's own signal ID.
     *
     * @param item the common setting data item to be checked.
     * @return true if the item is a linked item or has a linked item in its sub-items.
     */
    public final boolean isLinkedItem(ICommonSettingData item) {
        if (item == null) {
            return false;
        }
        List<ICommonSettingData> subList = item.getItemSubList();
        // Only direct children are checked, not deeper levels.
        if (!CollectionUtil.isEmpty(subList) && hasConnectTypeChild(subList)) {
            return true;
        }
        String itemSignalId = item.getItemSignalId();
        return !StringUtils.isEmptySting(itemSignalId)
                && String.valueOf(Kits.parseInt(SignalType.CONNECT_TYPE_SIGNAL_ID.signalId)).contains(itemSignalId);
    }

    /**
     * Returns null when nothing matches; apply checks for that before using the result.
     */
    public final ICommonSettingData findItemBySignalId(List<ICommonSettingData> subList, String key) {
        return subList.stream()
                .filter(item -> isSignalIdEqual(key, item))
                .findFirst()
                .orElse(null);
    }

    public static boolean isSignalIdEqual(String signalId, ICommonSettingData item) {
        // The key is on the left, so a null item signal ID gives false instead of throwing.
        return signalId.equals(item.getItemSignalId());
    }

    public final boolean hasConnectTypeChild(List<ICommonSettingData> subList) {
        return subList.stream()
                .anyMatch(new ConnectTypePredicate());
    }
}
