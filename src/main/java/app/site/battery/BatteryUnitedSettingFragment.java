/*
 * Battery settings page that adds a reset-to-defaults flow to the shared united settings screen.
 * When the set result arrives for item "47103", it opens resultDialog and starts a 40-second timer
 * that reloads data every second. While resultDialog is set, reloaded data is only checked for
 * that item's value, not passed on. The value is mapped back to its enum key, and key "0" counts
 * as success. Success, a missing enum map, or the timer running out each close the dialog and
 * clear it, with a success or failure toast. Results and errors for other items follow the parent,
 * except failures, which are only logged.
 */
package app.site.battery;

import android.os.CountDownTimer;

import app.startup.StringAppender;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.util.AppToastUtils;

import app.ui.settings.CommonSettingAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.lanlerio.LiCommonSettingAdapter;

import app.log.AppLogger;

import app.sitesetting.fragment.UnitedSettingFragment;

import ui.dialog2.MessageDialog;

/**
 * 储能设置
 *
 */
@Router(path = "/battery/LanleRioLiConfigUnitedSettingFragment")
public class BatteryUnitedSettingFragment extends UnitedSettingFragment {
    public static final String TAG = "LanleRioLiConfigUnitedSettingFragment";

    /**
     * Non-null only while a reset is waiting for its result; onSettingDataChanged uses this to
     * choose its path.
     */
    public MessageDialog resultDialog;
    /**
     * Created anew for each reset; cancelTimer stops it so no more reloads are made.
     */
    public CountDownTimer countDownTimer;

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new LiCommonSettingAdapter(getAppId(), 0);
    }

    /**
     * 定时时长
     *
     * @return 定时时长（毫秒）
     */
    @Override
    public long getTimerDuration() {
        // Two seconds, in milliseconds, returned to the parent.
        return 2000;
    }

    @Override
    public void onSettingChanged(String signalId) {
        // Any setting change stops a running reset poll.
        cancelTimer();
    }

    private void cancelTimer() {
        // Null before the first reset, so the guard is needed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean isTimerEnabled() {
        return true;
    }

    /**
     * 处理设置数据，恢复默认值期间只检查恢复结果
     *
     * @param settingDataList 设置数据
     */
    @Override
    public void onSettingDataChanged(List<ICommonSettingData> settingDataList) {
        // A non-null resultDialog means a reset was sent. From then on only the reset item's value
        // is checked, and the data does not reach super. resultDialog is cleared once the reset
        // ends.
        if (resultDialog == null) {
            super.onSettingDataChanged(settingDataList);
        } else {
            AppLogger.info(TAG, StringAppender.appendBoolean("handleSettingData ",
                    resultDialog.isResumed()));
            // Only the first reset item counts; if the list has none, nothing happens and the
            // dialog stays open until a later tick or the timeout.
            settingDataList.stream().filter(BatteryUnitedSettingFragment::matchesResetItem)
                    .findFirst().ifPresent(settingData -> handleResetResult(settingData));
        }
    }

    /**
     * Reverse-maps the item's current display value to its enum key; only key "0" ends the reset
     * as success.
     */
    public final void handleResetResult(ICommonSettingData settingData) {
        String itemValue = settingData.getItemValue();
        LinkedHashMap<String, String> enumMap = settingData.getItemEnumMap();
        // Items shown as a dialog choice keep their options in the dialog enum map.
        if (enumMap == null) {
            // 弹窗选项的情况从枚举取值
            enumMap = settingData.getDialogEnumMap();
        }
        // With no map the value cannot be resolved, so the reset ends as failed and the timer is
        // stopped.
        if (enumMap == null) {
            AppToastUtils.show(Kits.getString(R.string.setting_failed));
            resultDialog.dismiss();
            resultDialog = null;
            cancelTimer();
            return;
        }
        // Stays "" when no entry's value matches. Example: map {"0"→"A","1"→"B"} with itemValue
        // "A" gives "0" (success); with "B" gives "1", so polling continues.
        String originKey = "";
        for (Map.Entry<String, String> enumEntry : enumMap.entrySet()) {
            if (Objects.equals(enumEntry.getValue(), itemValue)) {
                originKey = enumEntry.getKey();
                break;
            }
        }
        AppLogger.info(TAG, "handleSettingData itemValue: " + itemValue + " originKey " + originKey);
        // Any other key leaves the dialog and timer running, so the next tick reloads and checks
        // again.
        if ("0".equals(originKey)) {
            AppToastUtils.show(Kits.getString(R.string.site_hm_reset_success));
            resultDialog.dismiss();
            resultDialog = null;
            cancelTimer();
        }
    }

    /**
     * 参数设置结果
     *
     * @param isSuccess 是否成功
     */
    @Override
    public void onSingleOperationStatus(Boolean isSuccess) {
        dismissLoading();
        IConfigurableItem editSettingData = getCurrentItem();
        // Without a current item the reset check cannot apply, so the parent handles the result.
        if (editSettingData == null) {
            AppLogger.error(TAG, "handleSingleOperationStatus editSettingData is null");
            super.onSingleOperationStatus(isSuccess);
            return;
        }
        String itemSignalId = editSettingData.getItemSignalId();
        AppLogger.info(TAG, "handleSingleOperationStatus " + "itemSignalId: " + itemSignalId + " isSuccess " + isSuccess);
        // The reset item takes this path whether isSuccess is true or false; the outcome is judged
        // by polling.
        if ("47103".equals(editSettingData.getItemSignalId())) {
            // An already-open dialog is reused rather than a second one created.
            if (resultDialog == null) {
                resultDialog = new MessageDialog(Kits.getString(R.string.site_hm_result_str));
            }
            showDialogFragment(resultDialog, itemSignalId);
            // 40000 ms total with a tick every 1000 ms, so about 40 reloads before onFinish.
            countDownTimer = new CountDownTimer(40000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    AppLogger.info(TAG, "handleSingleOperationStatus onTick reset query status loadData");
                    loadData();
                }

                @Override
                public void onFinish() {
                    AppLogger.info(TAG, "handleSingleOperationStatus onFinish");
                    // Reached only if no success or missing-map result cancelled the timer first.
                    resultDialog.dismiss();
                    resultDialog = null;
                    AppToastUtils.show(Kits.getString(R.string.setting_failed));
                }
            };
            countDownTimer.start();
        } else {
            // Failed changes to other items are only logged and never reach the parent.
            if (!isSuccess) {
                AppLogger.info(TAG, "fail");
            } else {
                super.onSingleOperationStatus(isSuccess);
            }
        }
    }

    /**
     * 处理设置错误消息
     *
     * @param message message
     */
    @Override
    public void onSettingErrorMessage(SettingMessage message) {
        IConfigurableItem editSettingData = getCurrentItem();
        // Error messages for the reset item are only logged, since the polling decides the result.
        if (editSettingData != null && "47103".equals(editSettingData.getItemSignalId())) {
            AppLogger.info(TAG, "handleSettingErrMsg message " + message.getMsg());
        } else {
            super.onSettingErrorMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the timer before teardown so onTick does not call loadData on a destroyed
        // fragment.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Method-reference form of isResetItem used in the stream filter.
     */
    public static boolean matchesResetItem(ICommonSettingData settingData) {
        return isResetItem(settingData);
    }

    public static MessageDialog getResultDialog(BatteryUnitedSettingFragment fragment) {
        return fragment.resultDialog;
    }

    /**
     * "47103" 为恢复默认值设置项
     */
    public static boolean isResetItem(ICommonSettingData settingData) {
        // Null-safe: a null entry is never treated as the reset item.
        return settingData != null && "47103".equals(settingData.getItemSignalId());
    }
}
