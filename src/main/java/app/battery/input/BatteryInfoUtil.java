/*
 * Reads battery setting items and shows them in list cells. A BMS version request goes through a
 * view model, and the returned list is filtered for the item with signal id "258", which is then
 * bound to a cell. formatBatteryItems merges multi-part time values into single items. The show
 * and is methods only delegate to the bind and isBmsVersionSignal methods.
 */
package app.battery.input;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.log.AppLogger;
import app.opensite2.SizeTextUtil;
import app.viewmodel.UnitedSettingViewModel2;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatteryInfoUtil {
    public static final String TAG = "BatteryInfoUtil";

    public static void showBmsVersion(DPGeneralListCell generalCell, ICommonSettingData dataEntity) {
        bindBmsVersion(generalCell, dataEntity);
    }

    public static void showBmsVersionList(DPGeneralListCell generalCell, List list) {
        bindBmsVersionList(generalCell, list);
    }

    public static boolean isBmsVersionItem(ICommonSettingData item) {
        return isBmsVersionSignal(item);
    }

    /**
     * The caller marks the final part so that no trailing separator is added; for example, "2023",
     * "5" and "12" become "2023/5/12".
     */
    public static void appendSegment(StringBuilder sb, String value, boolean isLast) {
        sb.append(value);
        if (!isLast) {
            sb.append("/");
        }
    }

    /**
     * Returns false for null, and true only when the signal id is exactly "258".
     */
    public static boolean isBmsVersionSignal(ICommonSettingData item) {
        if (item == null || !"258".equals(item.getItemSignalId())) {
            return false;
        }
        return true;
    }

    public static void bindBmsVersion(DPGeneralListCell generalCell, ICommonSettingData signalBean) {
        // The item must not be null; the parsed number is cast to a char, so "65" is shown as "Ver
        // A".
        String itemValue = signalBean.getItemValue();
        AppLogger.info(TAG, "getSettingData version: " + itemValue);
        // The version is reported as a character code.
        generalCell.setRightText("", "Ver " + ((char) Kits.parseInt(itemValue)), null);
    }

    public static void bindBmsVersionList(DPGeneralListCell generalCell, List list) {
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(list, new StringBuilder("getSettingData list size: ")));
        if (!CollectionUtil.isEmpty(list)) {
            // Only the first matching item is bound; an empty list or no match leaves the cell
            // text unchanged.
            list.stream().filter(new BmsVersionFilter()).findFirst()
                    .ifPresent(item -> bindBmsVersion(generalCell, (ICommonSettingData) item));
        }
    }

    public static void requestBatteryBmsVersion(Device device, @NonNull Fragment fragment, @NonNull DPGeneralListCell generalCell) {
        if (device == null) {
            AppLogger.error(TAG, "requestBatteryBMSVersion device is null");
            return;
        }
        // Each call makes a new view model and registers a new observer tied to the fragment's
        // view lifecycle owner, and every list it emits re-binds the cell.
        UnitedSettingViewModel2 viewModel = new UnitedSettingViewModel2();
        HashMap<String, String> param = new HashMap<>();
        param.put("device_id", device.getDeviceId());
        param.put("device_type_id", device.getDeviceTypeId());
        param.put("START_SIGNAL_ID", "47099");
        param.put("signal_id", "258");
        viewModel.queryMessage(0, param);
        viewModel.signalValues.observe(fragment.getViewLifecycleOwner(),
                list -> bindBmsVersionList(generalCell, list));
    }

    /**
     * Items with ids 4386, 4387, 32145 or 32146 are left out of the result and buffered as parts,
     * and the next 4388 or 32147 item takes the joined string as its value. For example, 4386
     * "2023.0", 4387 "5.0" and 4388 "12.0" give one item valued "2023/5/12". Parts after the last
     * closing id are dropped, items are updated in place, and empty values become "NA".
     */
    public static List<ICommonSettingData> formatBatteryItems(List<ICommonSettingData> settingDataList) {
        List<ICommonSettingData> batteryList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (ICommonSettingData beanData : settingDataList) {
            String signalId = beanData.getItemSignalId();
            if (Kits.multiOrLogical("4386".equals(signalId), "4387".equals(signalId), "32145".equals(signalId), "32146".equals(signalId))) {
                appendBatteryMakeOrUseTime(sb, beanData.getItemValue(), false);
            } else {
                String mValue;
                if (!"4388".equals(signalId) && !"32147".equals(signalId)) {
                    mValue = beanData.getItemValue();
                } else {
                    // The last part completes the collected time value.
                    appendBatteryMakeOrUseTime(sb, beanData.getItemValue(), true);
                    mValue = sb.toString();
                    // Clears the buffer so the next time group starts empty.
                    sb.setLength(0);
                }
                if (Kits.isEmptySting(mValue)) {
                    mValue = "NA";
                }
                beanData.updateData(mValue);
                batteryList.add(beanData);
            }
        }
        return batteryList;
    }

    /**
     * Keeps only the text before the first dot. An empty value adds nothing, not even a separator,
     * and a value made only of dots splits to an empty array and is skipped.
     */
    public static void appendBatteryMakeOrUseTime(StringBuilder sb, String contentValue, boolean isLast) {
        if (!Kits.isEmptySting(contentValue)) {
            if (!contentValue.contains(".")) {
                appendSegment(sb, contentValue, isLast);
                return;
            }
            String[] reg = contentValue.split("\\.");
            if (reg.length == 0) {
                AppLogger.info(TAG, "setBatteryMakeOrUseTimeContent reg length = 0");
                return;
            }
            appendSegment(sb, reg[0], isLast);
        }
    }
}
