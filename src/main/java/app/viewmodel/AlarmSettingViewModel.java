/*
 * Turns an alarm's settings into a flat row list for a sectioned grid, and runs the requests that
 * fetch and save those settings. requestAlarmSettingList and saveAlarmSetting each get
 * OpenSiteService asynchronously and flat-map it into a request object. They work on the io
 * scheduler and publish on the main thread into settingListData or settingResultData, which
 * screens read through the getters. buildSections is independent of the requests: the caller hands
 * it an AlarmSettingItem and gets back header, select-all, option, placeholder and footer rows.
 * addPlaceholders pads each parameter's block.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.annotations.NonNull;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.AlarmSettingParamItem;
import com.velrotia.app.configuration.bean.AlarmSettingSection;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 告警设置AlarmSettingViewModel
 */
public class AlarmSettingViewModel extends LoadingViewModel {
    public static final String TAG = "AlarmSettingViewModel";

    /**
     * Key of the synthetic select-all row added for multi-select parameters; that row is also
     * flagged with setAllBtn so it can be told apart from real enum values.
     */
    public static final String ALL_KEY = "all";

    /**
     * Set to the response payload on success, which may be null or empty, and to null on failure,
     * so observers must handle null.
     */
    public final MutableLiveData<List<AlarmSettingItem>> settingListData = new MutableLiveData<>();

    /**
     * Holds either the server's own response or, on failure, a BaseResponse built from the error
     * code and message.
     */
    public final MutableLiveData<BaseResponse<Boolean>> settingResultData = new MutableLiveData<>();

    /**
     * Returns null when rootSetting or its child map is null, otherwise a list that may be empty.
     * Each parameter contributes, in order, a header row, a select-all row if it is multi-select,
     * one row per enum value, then placeholders and a footer from addPlaceholders. Parameters
     * follow the child map's iteration order. A parameter whose value or enum map is null is
     * skipped entirely, with no header.
     */
    public List<AlarmSettingSection> buildSections(AlarmSettingItem rootSetting, boolean fillEmptyItem) {
        if (rootSetting == null) {
            return null;
        }
        // 取出参数列表
        Map<String, AlarmSettingItem.SettingParam> childSettingMap = rootSetting.getChildSettingMap();
        if (childSettingMap == null) {
            return null;
        }

        List<AlarmSettingSection> itemList = new ArrayList<>();
        // 对每个参数的值列表做处理
        for (Map.Entry<String, AlarmSettingItem.SettingParam> settingEntry : childSettingMap.entrySet()) {
            AlarmSettingItem.SettingParam param = settingEntry.getValue();
            if (param == null) {
                continue;
            }

            // Maps each value key to its display text; the key is what gets matched against the
            // parameter's selected value list.
            LinkedHashMap<String, String> valueEnumMap = param.getValueEnumMap();
            if (valueEnumMap == null) {
                continue;
            }

            // 是一个参数
            itemList.add(new AlarmSettingSection(true, param.getName()));

            // 是否只可单选
            boolean isSingle = param.isSingle();
            // 已经选中的值
            List<String> selectValueList = param.getValueList();

            // 判断是否全选
            boolean isAllSelected = true;
            // 若多选，表示可全选，则首先添加全选按钮
            AlarmSettingParamItem allItem = null;
            // The select-all row starts unselected and goes before the options; it carries the
            // parameter key so it can be tied back to its parameter.
            if (!isSingle) {
                allItem = new AlarmSettingParamItem(ALL_KEY, BaseApp.getContext().getString(R.string.uikit_all),
                    settingEntry.getKey(), false);
                allItem.setAllBtn(true);
                itemList.add(new AlarmSettingSection(allItem));
            }

            // 子项总数，用于是否填充和添加底部分割线的操作
            int itemCount = 0;
            for (Map.Entry<String, String> valueEntry : valueEnumMap.entrySet()) {
                String valueKey = valueEntry.getKey();
                String valueText = valueEntry.getValue();
                // Each option row carries the parameter key and the isSingle flag of its
                // parameter.
                AlarmSettingParamItem paramItem = new AlarmSettingParamItem(valueKey, valueText,
                    settingEntry.getKey(), isSingle);
                // 判断是否选中
                if (selectValueList != null && selectValueList.contains(valueKey)) {
                    // 选中
                    paramItem.setSelected(true);
                } else {
                    // Any unselected value clears the all-selected state. With an empty enum map
                    // the loop never runs and the flag stays true, so a multi-select parameter
                    // with no options gets its select-all row marked selected.
                    isAllSelected = false;
                }

                // 具体参数项
                itemList.add(new AlarmSettingSection(paramItem));

                // Counts only real option rows, not the header or the select-all row;
                // addPlaceholders adds the select-all row back for multi-select blocks.
                itemCount++;
            }
            // 判断是否是全选
            if (isAllSelected && !isSingle && allItem != null) {
                allItem.setSelected(true);
            }

            // 填充空项目
            addPlaceholders(itemList, itemCount, fillEmptyItem, isSingle);
        }
        return itemList;
    }

    /**
     * Does nothing, not even adding the footer, when fillEmptyItem is false. Otherwise a
     * single-select block is padded to a multiple of 2 option cells. A multi-select block is
     * padded to a multiple of 3, counting its select-all row. A footer row follows either way.
     */
    public final void addPlaceholders(List<AlarmSettingSection> itemList, int itemCount, boolean fillEmptyItem,
        boolean isSingle) {
        if (!fillEmptyItem) {
            return;
        }
        if (isSingle) {
            // 单选 填充一行
            int emptyCount = itemCount % 2;
            if (emptyCount != 0) {
                for (int i = 0; i < (2 - emptyCount); i++) {
                    // Placeholders have an empty key and text, take the block's isSingle value and
                    // are flagged with setEmptyItem.
                    AlarmSettingSection emptyItem = new AlarmSettingSection(false, "",
                        new AlarmSettingParamItem("", "", true));
                    emptyItem.setEmptyItem(true);
                    itemList.add(emptyItem);
                }
            }
        }
        // 填充到整行
        if (!isSingle) {
            // Example: 4 options plus the select-all row make 5, and 5 % 3 = 2, so one placeholder
            // makes 6. With 5 options, 6 % 3 = 0 and none are added.
            int emptyCount = (itemCount + 1) % 3;
            if (emptyCount != 0) {
                for (int i = 0; i < (3 - emptyCount); i++) {
                    AlarmSettingSection emptyItem = new AlarmSettingSection(false, "",
                        new AlarmSettingParamItem("", "", false));
                    emptyItem.setEmptyItem(true);
                    itemList.add(emptyItem);
                }
            }
        }

        // 添加底部分割线
        AlarmSettingSection width = new AlarmSettingSection(false, "");
        // Marks the row closing this parameter's block.
        width.setFooter(true);
        itemList.add(width);

    }

    /**
     * 提供给Activity或Fragment的值列表的LiveData
     *
     * @return 值列表的LiveData
     */
    public LiveData<List<AlarmSettingItem>> getSettingListLiveData() {
        return settingListData;
    }

    /**
     * 设置结果的LiveData
     *
     * @return 设置结果的 LiveData
     */
    public LiveData<BaseResponse<Boolean>> getSettingResultLiveData() {
        return settingResultData;
    }

    /**
     * 请求告警设置列表
     *
     * @param deviceId     设备Id
     * @param alarmCode    告警码
     * @param fillEmptyItem 无数据时是否返回空状态
     */
    public void requestAlarmSettingList(@NonNull String deviceId, final String alarmCode,
        final boolean fillEmptyItem) {
        // BaseObserver receives this view model along with the load-state callback, and the
        // LoadState that handleSucceed returns is handed back to it.
        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(new AlarmSettingListFunction(deviceId, alarmCode))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<AlarmSettingItem>>() {
                @Override
                public LoadState handleSucceed(@NonNull BaseResponse<List<AlarmSettingItem>> response) {
                    AppLogger.info(TAG, "requestAlarmSettingList handleSucceed.");
                    settingListData.setValue(response.getData());

                    // The payload is published before this check, so observers see a null or empty
                    // list even when the state returned is SUCCEED.
                    if ((response.getData() == null) || response.getData().isEmpty()) {
                        // 数据为空
                        return fillEmptyItem ? LoadState.EMPTY : LoadState.SUCCEED;
                    } else {
                        return LoadState.SUCCEED;
                    }
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    AppLogger.error(TAG, "requestAlarmSettingList onFailed code = " + errorCode);
                    // A failure publishes null, the same value a null success payload gives, so
                    // this LiveData alone cannot tell the two apart.
                    settingListData.setValue(null);
                }
            }, this));
    }

    /**
     * Static helper returning the service's queryAlarmSettings result unchanged.
     */
    public static ObservableSource<BaseResponse<List<AlarmSettingItem>>> querySettingList(String deviceId, String alarmCode,
        OpenSiteService service) {
        return service.queryAlarmSettings(deviceId, alarmCode);
    }

    /**
     * 保存告警设置
     *
     * @param settingItem 需要保存的 AlarmSettingItem
     */
    public void saveAlarmSetting(@NonNull AlarmSettingItem settingItem) {
        // Both callbacks use setValue, which relies on observeOn delivering them on the main
        // thread.
        ServiceFacade.getServiceAsync(OpenSiteService.class).flatMap(new AlarmSettingFunction(settingItem))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    settingResultData.setValue(new BaseResponse<>(errorCode, msg));
                }

                @Override
                public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                    settingResultData.setValue(response);
                }
            }, this));
    }

    /**
     * Static helper returning the service's saveAlarmSetting result for the given item.
     */
    public static ObservableSource<BaseResponse<Boolean>> querySetting(AlarmSettingItem settingItem, OpenSiteService service) {
        return service.saveAlarmSetting(settingItem);
    }
}
