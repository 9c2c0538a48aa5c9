/*
 * Replaces the enum name resource of live signals with values stored in shared preferences as a
 * JSON list of device instances. applySignalEnumMeta loads and parses that list once, then walks
 * each signal and its direct children. For each of them, applyEnumMeta sets the enum when an
 * entry's device id and signal id both match, ignoring case.
 */
package app.resumption;

import app.log.AppLogger;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DevInstanceBean;

import java.util.List;

public class OpDecouplingUtils {
    public static final String TAG = "OpDecouplingUtils";
    public static final String SP_KEY = "sp_0x5c_key";

    public static void applySignalEnumMeta(List<LiveSignalInfo> liveSignalInfoList, String devId) {
        AppLogger.info(TAG, "devId: " + devId);
        // When the key is absent the empty default comes back, and the call ends without touching
        // any signal.
        String jsonString = SharedPreferencesUtils.getInstances().getString(SP_KEY, "");
        if (Kits.isEmptySting(jsonString)) {
            return;
        }
        List<DevInstanceBean> devInstanceBeanList = JsonUtil.jsonToList(DevInstanceBean.class, jsonString);
        if (Kits.isEmpty(devInstanceBeanList)) {
            return;
        }

        // 设置嵌套层级的枚举转换
        for (LiveSignalInfo info : liveSignalInfoList) {
            if (info == null) {
                continue;
            }
            // Children are handled before their parent, even when the parent has no signal id of
            // its own; only one level of nesting is visited, so grandchildren are never updated.
            if (!Kits.isEmpty(info.getChildrenList())) {
                for (LiveSignalInfo subInfo : info.getChildrenList()) {
                    if (subInfo == null || Kits.isEmptySting(subInfo.getSignalId())) {
                        continue;
                    }
                    applyEnumMeta(devId, devInstanceBeanList, subInfo);
                }
            }
            if (Kits.isEmptySting(info.getSignalId())) {
                continue;
            }
            applyEnumMeta(devId, devInstanceBeanList, info);
        }
    }

    public static void applyEnumMeta(String devId,
                                     List<DevInstanceBean> showedSingle2beans,
                                     LiveSignalInfo subInfo) {
        // Every entry is scanned without breaking out, so when several entries match, the enum of
        // the last match is the one left on the signal.
        for (DevInstanceBean infoBean : showedSingle2beans) {
            if (infoBean == null || Kits.isEmptySting(infoBean.getSigId()) || Kits.isEmptySting(infoBean.getDevId())) {
                continue;
            }
            // devId is the receiver here, so it must be non-null; entries missing either id were
            // already skipped above, and the caller guarantees the signal id is non-empty.
            if (!devId.equalsIgnoreCase(infoBean.getDevId())) {
                continue;
            }
            if (!subInfo.getSignalId().equalsIgnoreCase(infoBean.getSigId())) {
                continue;
            }
            AppLogger.info(TAG,
                    "set signal new meta ok. devId is "
                            + infoBean.getDevId()
                            + ", sigId is"
                            + infoBean.getSigId()
                            + ", enum: "
                            + infoBean.getEnum());
            subInfo.setEnumNameRes(infoBean.getEnum());
        }
    }
}
