package app.linkage;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;
import java.util.Optional;

/**
 * Visibility linkage that toggles the items named by the link IDs of the triggering item.
 * Their visibility is set to the inverse of the current visibility of the first linked item.
 */
public class DataSwitchVisibleLinkType extends AbstractVisibleLinkType {
    public static final String TAG = "DataSwitchVisibleLinkType";

    public static final long serialVersionUID5 = -6787797472110462154L;

    public DataSwitchVisibleLinkType() {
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
        List<String> linkId = settingData.getLinkId();
        List<ICommonSettingData> dataList = getDataList();

        // Without link IDs or data there is nothing to toggle, so the list is returned unchanged,
        // whether it is null or empty.
        if (CollectionUtil.isEmpty(linkId) || CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "apply linkId or list is empty");
            return getDataList();
        }

        // Takes the first top-level item that carries a link ID, either itself or in a direct
        // child. When the match was only in a child, that child's visibility is read.
        Optional<ICommonSettingData> linkedItem = dataList.stream()
                .filter(item -> matchesLinkedItem(linkId, item))
                .findFirst();
        if (!linkedItem.isPresent()) {
            AppLogger.error(TAG, "apply isContainLinkedItem false");
            return getDataList();
        }
        ICommonSettingData linkedData = linkedItem.get();
        if (!isLinkIdItem(linkId, linkedData)) {
            linkedData = linkedData.getItemSubList().stream()
                    .filter(item -> isLinkIdItem(linkId, item))
                    .findFirst()
                    .orElse(linkedData);
        }
        // Example: if the linked item is visible now, every matching item at any depth is hidden,
        // and the next trigger shows them again.
        boolean visible = !linkedData.isItemVisible();
        setVisibleRecursively(dataList, visible, linkId);
        return dataList;
    }

    /**
     * Checks whether the given setting data object is the target signal item to be matched.
     *
     * @param linkId            the list of signal IDs to be matched.
     * @param commonSettingData the setting data object to be checked.
     * @return true if the setting data object is the target signal item.
     */
    public static boolean isLinkIdItem(List<String> linkId, ICommonSettingData commonSettingData) {
        // Exact list membership, unlike the contains test in DataSelectVisibleLinkType.
        return commonSettingData != null && !StringUtils.isNullSting(commonSettingData.getItemSignalId())
                && linkId.contains(commonSettingData.getItemSignalId());
    }

    /**
     * Check whether the item itself or any of its children contain a specific signal ID.
     *
     * @param linkId the list of signal IDs to be matched.
     * @param item   the setting data object to be checked.
     * @return true if the item or any of its children contain the signal ID, false otherwise.
     */
    public final boolean matchesLinkedItem(List<String> linkId, ICommonSettingData item) {
        if (item == null) {
            return false;
        }
        List<ICommonSettingData> subList = item.getItemSubList();
        // Only one level of children is searched here, while setVisibleRecursively walks every
        // level.
        if (!CollectionUtil.isEmpty(subList) && hasLinkIdChild(subList, linkId)) {
            return true;
        }
        String itemSignalId = item.getItemSignalId();
        return !StringUtils.isEmptySting(itemSignalId) && linkId.contains(itemSignalId);
    }

    /**
     * Check if any of the setting data objects in the list are target signal items.
     *
     * @param list       the list of setting data objects.
     * @param linkIdList the list of signal IDs to be matched.
     * @return true if any setting data object in the list is a target signal item, false otherwise.
     */
    public final boolean hasLinkIdChild(List<ICommonSettingData> list, List<String> linkIdList) {
        return list.stream()
                .anyMatch(item -> isLinkIdItem(linkIdList, item));
    }

    /**
     * Recursively set the visibility of the items and their sub-items in the list based on the linkId.
     *
     * @param list       the list of setting data objects.
     * @param visible    the visibility to be set.
     * @param linkIdList the list of signal IDs to be matched.
     */
    public final void setVisibleRecursively(List<ICommonSettingData> list, boolean visible, List<String> linkIdList) {
        for (ICommonSettingData item : list) {
            if (item == null) {
                AppLogger.error(TAG, "setVisible item is null");
                continue;
            }
            String itemSignalId = item.getItemSignalId();
            // Items without a signal ID are not updated themselves, but their sub-items still are.
            if (StringUtils.isEmptySting(itemSignalId)) {
                AppLogger.error(TAG, "setVisible itemSignalId is null");
            } else if (linkIdList.contains(itemSignalId)) {
                // Every match gets the same value whatever its own current state, so items that
                // were mixed become uniform.
                item.setItemVisible(visible);
            }
            List<ICommonSettingData> subList = item.getItemSubList();
            if (!CollectionUtil.isEmpty(subList)) {
                // Recursion depth follows the nesting of the sub-lists.
                setVisibleRecursively(subList, visible, linkIdList);
            }
        }
    }
}
