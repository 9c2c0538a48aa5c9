/*
 * Builds single-choice dialogs from string lists. createSwitchDialog lists an enum map's values,
 * preselects the current one and adds a cancel button. It routes each tap through handleSelection,
 * which maps the tapped text back to its enum key and reports it to a ValueSelectListener.
 * createSingleCheckDialog instead builds a non-cancelable check list whose entries are identified
 * by their array index.
 */
package app.configuration.support;

import android.view.View;

import androidx.annotation.NonNull;

import app.timepicker.CheckListDialog;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.BaseCheckV2Adapter;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.bean.dialogbean.CommonCheckBean;

import app.dialog2.SingleChoiceDialog;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 弹窗工具类
 *
 */
public class SwitchTypeDialogUtil {
    public static final String TAG = "SwitchTypeInDialogUtil";

    /**
     * Callback for the selected enum entry.
     */
    public interface ValueSelectListener {
        /**
         * On item selected.
         *
         * @param key   the key
         * @param value the value
         */
        void onItemSelected(String key, String value);
    }

    public static void closeDialog(SingleChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissDialog(SingleChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Every path returns true. A negative position is logged and ignored, and tapping the
     * already-selected index reports nothing. Otherwise the first map entry, in iteration order,
     * whose value equals the tapped text is reported. For example, {"0": "Off", "1": "On"} with
     * checkedIndex 0 and position 1 calls onItemSelected("1", "On").
     */
    public static Boolean handleSelection(List<String> values, int checkedIndex, Map<String, String> enumMap,
            ValueSelectListener listener, Integer position) {
        int pos = position;
        if (pos < 0 || pos > values.size()) {
            AppLogger.error(TAG, "select pos is out of bound, pos: " + position);
            return true;
        }
        if (pos == checkedIndex) {
            AppLogger.info(TAG, "The configured value does not change.");
            return true;
        }
        String selectedItem = values.get(pos);
        for (Map.Entry<String, String> entry : enumMap.entrySet()) {
            if (selectedItem.equals(entry.getValue())) {
                listener.onItemSelected(entry.getKey(), entry.getValue());
                break;
            }
        }
        return true;
    }

    /**
     * 创建单选列表弹窗.
     *
     * @param title         弹窗标题
     * @param arrays        弹窗信息
     * @param defaultIndex  定位的位置
     * @param checkListener 点击事件监听
     * @return 弹窗
     */
    public static CheckListDialog createSingleCheckDialog(@NonNull String title, @NonNull String[] arrays,
            int defaultIndex, @NonNull BaseCheckV2Adapter.CheckStateListener checkListener) {
        // Each entry's id is its array index as a string, and only the entry at defaultIndex is
        // checked; a default outside the array checks none.
        ArrayList<CheckData> checkList = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            CommonCheckBean checkBean = new CommonCheckBean();
            checkBean.setId(String.valueOf(i));
            checkBean.setName(arrays[i]);
            checkBean.setChecked(i == defaultIndex);
            checkList.add(checkBean);
        }
        CheckListDialog checkListDialog = new CheckListDialog(checkList, checkListener, BaseCheckV2Adapter.CheckMode.SINGLE_CHECK);
        checkListDialog.setTitle(title);
        checkListDialog.setCancelable(false);
        return checkListDialog;
    }

    /**
     * 生成一个类似语言切换的弹窗.
     *
     * @param enumMap        信号量map
     * @param dialogTitle    弹窗标题
     * @param dialogButton   当前选中的值
     * @param valueListener  点击事件监听
     * @return 弹窗Optional
     */
    public static Optional<SingleChoiceDialog> createSwitchDialog(Map<String, String> enumMap, String dialogTitle, String dialogButton,
            ValueSelectListener valueListener) {
        if (Kits.isEmpty(enumMap)) {
            AppLogger.error(TAG, "enum map is empty");
            return Optional.empty();
        }
        // Dialog positions follow the map's value iteration order, which handleSelection relies on
        // to look up the key.
        ArrayList<String> values = new ArrayList<>(enumMap.values());
        SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.ofItems(dialogTitle, values);
        // -1 when the current value is not among the options; then nothing is preselected, and
        // since accepted tap positions are not negative, every such tap is reported.
        int checkedIndex = values.indexOf(dialogButton);
        if (checkedIndex >= 0 && checkedIndex < values.size()) {
            singleChoiceDialog.setSelectedIndex(checkedIndex);
        } else {
            AppLogger.info(TAG, "no default select item");
        }
        singleChoiceDialog.setButton(Kits.getString(R.string.cancel),
            new DismissClickListener(singleChoiceDialog));
        // The lambda captures the values list and checkedIndex as fixed when the dialog is built.
        singleChoiceDialog.setSelectionListener(pos -> handleSelection(values, checkedIndex, enumMap, valueListener, pos));
        return Optional.of(singleChoiceDialog);
    }
}
