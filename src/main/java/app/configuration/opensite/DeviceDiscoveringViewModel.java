/*
 * Checks discovered devices: each response's device list becomes one checkable bean per device,
 * titled from a fixed type-id-to-name table and judged against the minimum and recommended counts
 * carried in the response. isCheckFailed builds and posts that list, reporting failure for an
 * unsuccessful response, missing data or an empty result. isRetryableResponse then reads the
 * posted list. createCheckableList only prepares hint texts, timings, auto restart and the name
 * table, and returns null because the list arrives with the response.
 */
package app.configuration.opensite;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import app.log.AppLogger;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 设备搜索检查页的 ViewModel。
 * 统计各类设备的实际数量并与最小/推荐数量对比。
 */
public class DeviceDiscoveringViewModel extends AbsDeviceSelfCheckViewModel {
    public static final String TAG = "DeviceDiscoveringViewModel";

    /**
     * Created lazily by initDeviceTypeNames; it stays null until createCheckableList has run, and
     * getDeviceTypeName depends on it.
     */
    public SparseArray<String> deviceTypeNames;

    @Override
    public void onBeanDisposed(OpenSiteStationCheckableBean btn) {
        AppLogger.info(TAG, "device discover task dispose");
        postChecking(false);
    }

    @Nullable
    @Override
    public List<OpenSiteStationCheckableBean> createCheckableList() {
        postHintText(Kits.getString(R.string.cfg_device_discovering));
        postStatusText(Kits.getString(R.string.cfg_tips_of_power_on_device_self_check));
        setTimings(3L, 3L, 60L);
        postAutoRestart(true);
        initDeviceTypeNames();
        // Null here; the displayed list is posted later from isCheckFailed.
        return null;
    }

    @Nullable
    @Override
    public List<OpenSiteStationCheckableBean> getPreCheckList() {
        List<OpenSiteStationCheckableBean> beanList = new ArrayList<>();
        beanList.add(new OpenSiteStationCheckableBean(20, 0, null));
        return beanList;
    }

    @Override
    public boolean isCheckFailed(@NonNull OpenSiteStationCheckableBean bean,
        @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        OpenSiteStationRespBean respBean = response.getData();
        boolean isFailInfo = !response.isSuccess() || respBean == null;
        if (isFailInfo) {
            // 接口访问失败
            return true;
        }
        // A null device list is treated as empty, which ends as a failure below.
        List<OpenSiteStationDevBean> devices = Optional.ofNullable(respBean.getDevList()).orElseGet(ArrayList::new);
        // flag is true only when no device is below its minimum, and it decides which mismatch
        // createCheckableBean reports. Example: devices (cur 2, min 3, rec 4) and (cur 5, min 1,
        // rec 4) give false, so the first gets the minimum warning, while the second, though above
        // its recommendation, gets no warning and no status.
        boolean flag = devices.stream().noneMatch(new BelowMinNumPredicate()::test);
        List<OpenSiteStationCheckableBean> result = devices.stream()
            .map(device -> createCheckableBean(flag, device))
            .collect(Collectors.toList());
        // The posted list replaces the displayed one even when this call then reports failure.
        postCheckableList(result);
        // 结果为空或列表未取到值时视为失败
        isFailInfo = result.isEmpty() || getCheckableListLive().getValue() == null;
        return isFailInfo;
    }

    @Override
    public boolean isRetryableResponse(@NonNull OpenSiteStationCheckableBean bean,
        @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        List<OpenSiteStationCheckableBean> resultList = getCheckableListLive().getValue();
        // True only when a list has been posted and every item passes CheckNotFailedPredicate; an
        // empty posted list passes, since allMatch is true on an empty stream.
        return resultList != null && resultList.stream().allMatch(new CheckNotFailedPredicate()::test);
    }

    public final void initDeviceTypeNames() {
        // The table is created once; later calls overwrite the same keys with freshly loaded
        // strings.
        if (deviceTypeNames == null) {
            deviceTypeNames = new SparseArray<>();
        }
        // 配电柜
        deviceTypeNames.put(45642, Kits.getString(R.string.cfg_dev_power_distribution_unit));
        // 初级模块
        deviceTypeNames.put(36900, Kits.getString(R.string.cfg_dev_initial_module));
        // 交直流模块
        deviceTypeNames.put(45638, Kits.getString(R.string.cfg_dev_acdc));
        // 直直流模块
        deviceTypeNames.put(45640, Kits.getString(R.string.cfg_dev_dcdc));
        // 温控模块
        deviceTypeNames.put(45663, Kits.getString(R.string.cfg_dev_temperature_control_unit));
        // 开关控制模块
        deviceTypeNames.put(45583, Kits.getString(R.string.cfg_dev_switching_control_module));
        // 充电枪
        deviceTypeNames.put(45581, Kits.getString(R.string.cfg_charging_gun));
    }

    public final String getDeviceTypeName(int deviceTypeId) {
        // Unknown type ids fall back to the placeholder string instead of null.
        return deviceTypeNames.get(deviceTypeId, Kits.getString(R.string.uikit_text_place_holder));
    }

    /**
     * Status -1 marks a count mismatch and status 2 a count within [min, rec]; a bean matching
     * neither keeps whatever status its constructor gave it.
     */
    public final OpenSiteStationCheckableBean createCheckableBean(boolean noneLessThanMinNum, OpenSiteStationDevBean devBean) {
        OpenSiteStationCheckableBean result = new OpenSiteStationCheckableBean();
        result.setTitle(getDeviceTypeName(devBean.getEquipType()));
        result.setDevInfo(devBean);
        // This branch runs only when some device is below minimum, and then flags exactly the
        // devices under their own minimum.
        if (!noneLessThanMinNum && devBean.getCurrNum() < devBean.getMinNum()) {
            // 设备数量小于最小设备数量
            result.setWarningMsg(Kits.getString(R.string.cfg_mismatched_of_device_number_and_min_required,
                devBean.getMinNum()));
            result.setTips(result.getTitle() + Kits.getString(R.string.cfg_mismatched_of_device_number));
            result.setCheckStatus(-1);

            // 标记最小数量检查失败
            result.setMinNumFail(true);
        }
        // This branch runs only when no device is below minimum, so a list carries one kind of
        // count warning at a time.
        if (noneLessThanMinNum && devBean.getCurrNum() > devBean.getRecNum()) {
            // 设备数量大于推荐设备数量
            result.setWarningMsg(Kits.getString(R.string.cfg_mismatched_of_device_number_and_rec_required,
                    devBean.getRecNum()));
            result.setTips(result.getTitle() + Kits.getString(R.string.cfg_mismatched_of_device_number));
            result.setCheckStatus(-1);
        }

        // Independent of the flag. Example: cur 3, min 2, rec 4 gives status 2.
        if (devBean.getCurrNum() >= devBean.getMinNum() && devBean.getCurrNum() <= devBean.getRecNum()) {
            result.setCheckStatus(2);
        }
        return result;
    }

    public static boolean testBeanNotFailed(@NonNull OpenSiteStationCheckableBean item) {
        // True unless the status is -1, the mismatch mark set by createCheckableBean.
        return item.getCheckStatus() != -1;
    }

    public static boolean testBelowMinNum(@NonNull OpenSiteStationDevBean info) {
        // Strictly below: a count equal to the minimum is not a shortfall.
        return info.getCurrNum() < info.getMinNum();
    }
}
