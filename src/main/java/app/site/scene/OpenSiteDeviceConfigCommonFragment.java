/*
 * Merges a reloaded list of config items with what the adapter already shows. Each non-null
 * incoming item looks up the first adapter entry with the same id and deviceId and takes over that
 * entry's check-mark state, so the incoming objects themselves carry the marks into the new list.
 * The forward step is then enabled only if no item in the result is unchecked. The result replaces
 * the adapter data through setDiffNewData.
 */
package app.site.scene;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import app.log.AppLogger;

import app.opensite2.OpenSiteSettingAdapter;
import app.opensite2.SizeTextUtil;

import app.startup.StringAppender;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OpenSiteDeviceConfigCommonFragment extends OpenSiteDeviceConfigFragment {
    public static final String TAG = "LanleRioOpenSiteDeviceConfigCommonFragment";

    public static boolean testUnchecked(GenericItem item) {
        return isItemUnchecked(item);
    }

    /**
     * An item with null data counts as not unchecked, so it never blocks the forward step.
     */
    public static boolean isItemUnchecked(GenericItem<OpenSiteSettingOrConfigItem> item2) {
        return (item2.getData() != null) && !item2.getData().getShowCheckMark();
    }

    /**
     * Both id and deviceId are compared with Objects.equals, so two null ids count as equal; null
     * data on either side is never a match.
     */
    public static boolean isSameSetting(OpenSiteSettingOrConfigItem settingOrConfig, GenericItem<OpenSiteSettingOrConfigItem> checkItem) {
        if (checkItem.getData() == null || settingOrConfig == null) {
            return false;
        }
        return Kits.multiAndLogical(Objects.equals(checkItem.getData().getId(), settingOrConfig.getId()), Objects.equals(checkItem.getData().getDeviceId(), settingOrConfig.getDeviceId()));
    }

    public static void syncCheckMark(OpenSiteSettingOrConfigItem item, GenericItem<OpenSiteSettingOrConfigItem> finalItem) {
        // finalItem.getData() must be non-null here; a match through isSameSetting already ensures
        // that.
        AppLogger.info(TAG, "refreshingData finalItem: " + finalItem.getData().getDeviceId() + " deviceId: " + finalItem.getData().getDeviceId() + " showCheckMark: " + finalItem.getData().getShowCheckMark());
        item.setShowCheckMark(finalItem.getData().getShowCheckMark());
    }

    /**
     * This is always a one-element stream, so the flatMap in setItems yields exactly one output
     * per input item.
     */
    public final Stream<?> resolveStream(List<GenericItem<OpenSiteSettingOrConfigItem>> resultList, GenericItem<OpenSiteSettingOrConfigItem> item) {
        return Stream.of(updateMatchingItem(item, resultList));
    }

    /**
     * Returns the incoming item, mutated in place, not the adapter entry; with null data nothing
     * matches and the item comes back unchanged.
     */
    public final GenericItem<OpenSiteSettingOrConfigItem> updateMatchingItem(GenericItem<OpenSiteSettingOrConfigItem> item, List<GenericItem<OpenSiteSettingOrConfigItem>> resultList) {
        OpenSiteSettingOrConfigItem item1 = item.getData();
        Optional<GenericItem<OpenSiteSettingOrConfigItem>> first = resultList.stream().filter(genericItem -> {
            return isSameSetting(item1, genericItem);
        }).findFirst();
        first.ifPresent(result -> syncCheckMark(item1, result));
        return item;
    }

    @Override
    public void setItems(List<GenericItem<OpenSiteSettingOrConfigItem>> items) {
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(items, new StringBuilder("refreshingData size: ")));
        final OpenSiteSettingAdapter openSiteSystemSettingAdapter = getAdapter();
        // With no adapter or no items, the step is unlocked and the adapter keeps its data.
        if (openSiteSystemSettingAdapter == null || CollectionUtil.isEmpty(items)) {
            getStepController().setForwardEnabled(true);
            return;
        }
        List<GenericItem<OpenSiteSettingOrConfigItem>> mData = openSiteSystemSettingAdapter.getData();
        List<GenericItem<OpenSiteSettingOrConfigItem>> resultList = (List<GenericItem<OpenSiteSettingOrConfigItem>>) items.stream()
                .filter(new NonNullItemPredicate()).flatMap(item -> {
                    Stream<?> resolveStream = resolveStream(mData, (GenericItem<OpenSiteSettingOrConfigItem>) item);
                    return resolveStream;
                }).collect(Collectors.toList());
        // Example: an item that matched a checked adapter entry is now checked, but one unmatched
        // item that is still unchecked makes this false.
        boolean noneMatch = resultList.stream().noneMatch(new UncheckedItemPredicate());
        AppLogger.info(TAG, StringAppender.appendBoolean("isForwardEnabled: ", noneMatch));
        getStepController().setForwardEnabled(noneMatch);
        openSiteSystemSettingAdapter.setDiffNewData(resultList);
    }

    @Override
    public void onViewShown() {
        AppLogger.info(TAG, "onLazyLoad");
        showLoading();
        loadData();
    }
}
