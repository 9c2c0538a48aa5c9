/*
 * Shows a device's setting items in an expandable list, lets the user edit them and submits the
 * changed values through the view model. initData reads the setting type, the ConfigReqBean, the
 * polling period and the menu visibility from the arguments. loadData then either fetches realtime
 * info and polls it again on a timer (type 0) or loads config info once. Edits come from date/time
 * pickers or selection changes and enable the submit button. A submit is validated, confirmed,
 * turned into one change request per item and sent. The result map then decides which items are
 * applied to the adapter and reported to registered listeners, and onDestroy disposes the polling
 * subscription.
 */
package app.configuration.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import app.log.AppLogger;
import com.velrotia.app.platform.cloud.bean.ChangeSignalReqBean;
import com.velrotia.app.platform.cloud.bean.ConfigReqBean;
import com.velrotia.app.platform.cloud.bean.SetSignalReqBean;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import app.timepicker.TimePickerDialog2;
import com.velrotia.app.uikit.adapter.SelectableAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 服务端参数设置fragment
 *
 */
@Router(path = "/ui/signal/SignalConfigRealtimeInfoFragment")
public class SignalConfigRealtimeInfoFragment<DB extends ViewDataBinding> extends
        MVVMLoadingFragment<SignalConfigRealtimeInfoViewModel, DB>
        implements SelectableAdapter.OnPositionChangeListener, SelectableAdapter.OnItemEventListener {
    /**
     * TAG
     */
    public static final String TAG = "SignalConfigRealtimeInfoFragment";

    /**
     * Type 0 means realtime mode: the menu is hidden and the data is polled; any other value shows
     * the menu and loads config info once.
     */
    public static final int DEFAULT_SETTING_TYPE = 0;

    public static final String DATE_SEPARATOR = "-";

    public static final String TIME_SEPARATOR = ":";

    /**
     * When the arguments carry no ConfigReqBean under "dn", this stays null, the page is set to
     * EMPTY and loadData returns without loading anything.
     */
    public ConfigReqBean configReq;

    /**
     * Stays -1 until initData reads the arguments; a missing "setting_type" key yields 0.
     */
    public int settingType = -1;

    // 轮询订阅
    public Disposable disposable;

    /**
     * Items from the last submit, kept so filterChangedItems can apply them once the result map
     * arrives; null before any submit.
     */
    public List<ICommonSettingData> settingDataList;

    public ExpandableSettingAdapter<ICommonSettingData> adapter;

    /**
     * Created lazily by registerChangeListener; while it is null or empty, notifyChangeListeners
     * does nothing.
     */
    public List<DataChangeListener> changeListeners;

    /**
     * Polling period in milliseconds. A positive "PARAM_KEY" argument replaces it, so 2000 polls
     * every 2 s; zero or a negative value keeps 5000.
     */
    public long refreshInterval = 5 * 1000L;

    /**
     * Enabled only by enableSubmitButton, which runs after a selection change or after a picked
     * date/time value is written.
     */
    public AppCompatTextView submitButton;

    @Override
    public Class<SignalConfigRealtimeInfoViewModel> getDefaultVMClass() {
        return SignalConfigRealtimeInfoViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fcg_fragment_signal_config;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, settingType stays -1 and configReq stays null, so the later null
        // check in loadData skips all loading.
        if (bundle == null) {
            AppLogger.error(TAG, "initData arguments is null!");
            return;
        }
        View fcgSignalConfigMenu = mDataBinding.getRoot().findViewById(R.id.fcg_signal_config_menu);
        settingType = bundle.getInt("setting_type", DEFAULT_SETTING_TYPE);
        Serializable deviceVal = bundle.getSerializable("dn");
        if (deviceVal instanceof ConfigReqBean) {
            configReq = (ConfigReqBean) deviceVal;
        }
        if (settingType == DEFAULT_SETTING_TYPE) {
            fcgSignalConfigMenu.setVisibility(View.GONE);
        } else {
            fcgSignalConfigMenu.setVisibility(View.VISIBLE);
        }
        // getLong returns 0 for a missing key, so an absent value keeps the default period.
        long customQueryTime = bundle.getLong("PARAM_KEY");
        if (customQueryTime > 0) {
            refreshInterval = customQueryTime;
        }
        if (configReq == null) {
            AppLogger.error(TAG, "initData configReq is null!");
            // The empty state is shown at once; loadData's null check keeps it from being
            // replaced.
            onLoadStateChanged(LoadState.EMPTY);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Both sources call setNewData on the same adapter, so whichever emits last decides the
        // list shown.
        mViewModel.getRealtimeGroups().observe(getViewLifecycleOwner(), this::onSettingsLoaded);
        mViewModel.getSignalGroups().observe(getViewLifecycleOwner(), this::onSignalsLoaded);
        // Also observes the submit result map and the setting message that arrive after
        // sendSettings.
        observeViewModel();
    }

    @Override
    public void initView() {
        super.initView();
        // Starts with no rows; rows arrive through onSettingsLoaded or onSignalsLoaded.
        adapter = new ExpandableSettingAdapter<>(new ArrayList<>());
        adapter.setPositionListener(this);
        adapter.setEventListener(this);
        RecyclerView recyclerView = mDataBinding.getRoot().findViewById(R.id.cfg_signal_config_recycleView);
        recyclerView.setAdapter(adapter);
        AppCompatTextView textView = mDataBinding.getRoot().findViewById(R.id.cfg_signal_config_submit);
        // Stored so enableSubmitButton can change its state later.
        submitButton = textView;
        textView.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void loadData() {
        // 没有请求参数时不加载，页面保持空状态
        if (configReq == null) {
            return;
        }
        if (settingType == DEFAULT_SETTING_TYPE) {
            // The first fetch runs immediately; polling supplies the repeats, because the
            // interval's first tick comes only after one full period.
            mViewModel.getDeviceRealtimeInfo(configReq.getDn());
            startRealtimePolling();
        } else {
            mViewModel.getConfigInfo(configReq);
        }
    }

    @Override
    public void onItemEvent(int position, int parentPosition) {
        AppLogger.info(TAG, "onItemClick pos= " + position + " parentPos= " + parentPosition);
        // The item is looked up by child and group position; a null result is only logged.
        ICommonSettingData item = adapter.getItemAt(position, parentPosition);
        if (item == null) {
            AppLogger.error(TAG, "onItemClick item is null");
            return;
        }
        Type type = item.getConfigItemType();
        // Only date/time item types open the picker; other types are ignored here.
        if (adapter.isDateTimeType(type)) {
            showDateTimePicker(position, parentPosition, item);
        }
    }

    private void onSettingsLoaded(List<ICommonSettingData> data) {
        // A null or empty list switches to the EMPTY state and leaves the adapter's current rows
        // in place.
        if (CollectionUtil.isEmpty(data)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        onLoadStateChanged(LoadState.SUCCEED);
        adapter.setNewData(data);
    }

    private void onSignalsLoaded(List<ICommonSettingData> data) {
        if (CollectionUtil.isEmpty(data)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        onLoadStateChanged(LoadState.SUCCEED);
        adapter.setNewData(data);
    }

    @Override
    public void onPositionChanged(int oldPos, int newPos) {
        // Any position change enables submit, whatever the resulting values are.
        enableSubmitButton();
    }

    /**
     * 查询设备实时信息
     */
    public final void startRealtimePolling() {
        // Initial delay and period are both refreshInterval. Ticks come on the io scheduler and
        // are handed to the main thread, so the view model call runs there.
        Observable.interval(refreshInterval, refreshInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // configReq is non-null here, because loadData only starts polling after
                        // its null check.
                        mViewModel.getDeviceRealtimeInfo(configReq.getDn());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Under RxJava rules an error ends the interval stream, so polling stops
                        // after this log entry.
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(
                                throwable, new StringBuilder("queryDeviceRealtimeInfo onError throwable= ")));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable1) {
                        // The handle is kept so that onDestroy can stop polling.
                        SignalConfigRealtimeInfoFragment.this.disposable = disposable1;
                    }
                });
    }

    /**
     * 注册服务端参数设置结果监听器
     *
     * @param listener 监听器
     */
    public void registerChangeListener(DataChangeListener listener) {
        if (listener == null) {
            AppLogger.error(TAG, "registerChangeListener listener is null");
            return;
        }
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }
        // Duplicates are not filtered; a listener added twice is notified twice.
        changeListeners.add(listener);
    }

    public final void notifyChangeListeners(List<ICommonSettingData> data) {
        if (CollectionUtil.isEmpty(changeListeners)) {
            return;
        }
        for (DataChangeListener listener : changeListeners) {
            // Listeners are called in registration order and all receive the same list instance.
            listener.onDataChanged(data);
        }
    }

    public final void observeViewModel() {
        // The map emitted here is read as signal title to value and is handled as the result of a
        // submit.
        mViewModel.getErrorMap().observe(getViewLifecycleOwner(), this::onRealtimeInfoLoaded);
        mViewModel.getSettingMessage().observe(getViewLifecycleOwner(), this::onSetMessage);
    }

    public final void onSetMessage(SettingMessage message) {
        // Hides the loading state shown by sendSettings, then shows the message in a bottom dialog
        // with an empty title.
        dismissLoading();
        showConfirmDialog("", message.getMsg());
    }

    public final String formatTwoDigits(int value) {
        // Locale.ROOT keeps ASCII digits whatever the device locale; 7 gives "07", 123 stays
        // "123".
        return String.format(Locale.ROOT, "%02d", value);
    }

    public final String formatDateValue(int[] date, int[] time, Type type) {
        // Both arrays need at least 6 entries. Shorter ones log and return "", and
        // onDateTimeSelected then writes that empty string into the item.
        if (date.length < 6 || time.length < 6) {
            AppLogger.error(TAG, "getDateVal leftTime " + JsonUtil.objectToJson(date));
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (type == Type.DATE) {
            sb.append(formatTwoDigits(date[0]));
            sb.append(DATE_SEPARATOR);
            sb.append(formatTwoDigits(date[1]));
            sb.append(DATE_SEPARATOR);
            sb.append(formatTwoDigits(date[2]));
        } else if (type == Type.DATE_TIME) {
            sb.append(formatTwoDigits(date[0]));
            sb.append(DATE_SEPARATOR);
            sb.append(formatTwoDigits(date[1]));
            sb.append(DATE_SEPARATOR);
            sb.append(formatTwoDigits(date[2]));
            sb.append(" ");
            sb.append(formatTwoDigits(time[3]));
            sb.append(TIME_SEPARATOR);
            sb.append(formatTwoDigits(time[4]));
            sb.append(TIME_SEPARATOR);
            sb.append(formatTwoDigits(time[5]));
        } else if (type == Type.TIME) {
            sb.append(formatTwoDigits(time[3]));
            sb.append(TIME_SEPARATOR);
            sb.append(formatTwoDigits(time[4]));
            sb.append(TIME_SEPARATOR);
            sb.append(formatTwoDigits(time[5]));
        } else if (type == Type.SHORT_DATE_TIME) {
            // Unlike the other types, all five fields come from the first array; a type matching
            // no branch returns "".
            appendShortDateTime(sb, date);
        } else if (type == Type.TIME_HM) {
            sb.append(formatTwoDigits(time[3]));
            sb.append(TIME_SEPARATOR);
            sb.append(formatTwoDigits(time[4]));
        }
        return sb.toString();
    }

    /**
     * Reads indexes 0 to 4; the length check in formatDateValue guarantees they exist.
     */
    public final void appendShortDateTime(StringBuilder builder, int[] date) {
        builder.append(formatTwoDigits(date[0]));
        builder.append(DATE_SEPARATOR);
        builder.append(formatTwoDigits(date[1]));
        builder.append(DATE_SEPARATOR);
        builder.append(formatTwoDigits(date[2]));
        builder.append(" ");
        builder.append(formatTwoDigits(date[3]));
        builder.append(TIME_SEPARATOR);
        builder.append(formatTwoDigits(date[4]));
    }

    /**
     * Runs as the picker's range validator: it formats the picked arrays, stores the text in the
     * item, refreshes its row, closes the dialog and enables submit, returning true in every case.
     */
    public final boolean onDateTimeSelected(Type type, ICommonSettingData commonSettingData, int pos, int groupPos,
            TimePickerDialog2 dialog, int[] leftTime, int[] rightTime) {
        String value = formatDateValue(leftTime, rightTime, type);
        commonSettingData.updateData(value);
        adapter.updateItem(pos, groupPos, commonSettingData);
        dialog.dismiss();
        enableSubmitButton();
        return true;
    }

    public final void showConfirmDialog(String title, String errorMessage) {
        CommonDialog2.Builder build = new CommonDialog2.BottomBuilder();
        build.setMessage(errorMessage)
                .setTitle(title);
        CommonDialog2 dialog = build.buildMsgDialog();
        dialog.show(getChildFragmentManager(), "showConfirmDialog " + errorMessage);
    }

    public final void showDateTimePicker(int pos, int groupPos, ICommonSettingData commonSettingData) {
        Type type = commonSettingData.getConfigItemType();
        TimePickerDialog2 picker;
        // DATE items get the default picker; every other type gets the picker built with "2" and
        // with date selection enabled.
        if (type == Type.DATE) {
            picker = new TimePickerDialog2();
        } else {
            picker = new TimePickerDialog2("2");
            picker.setDateSelectionEnabled(true);
        }
        // The lambda captures the positions at the time the picker opens, and the picked value is
        // written back to that row.
        picker.setRangeValidator(
                (leftTime, rightTime) -> onDateTimeSelected(type, commonSettingData, pos, groupPos, picker, leftTime,
                        rightTime));
        picker.show(getChildFragmentManager(), "handleDateTime");
    }

    public final void enableSubmitButton() {
        submitButton.setEnabled(true);
        submitButton.setTextColor(
                Kits.getAttarColor(getContext(), R.attr.themeColorControlActivated));
    }

    private void onSubmitClick(View view) {
        // checkSettingsValid returns true on failure. The first pass checks the items returned for
        // true, and a failure shows its dialog and stops the submit.
        List<ICommonSettingData> validItems = adapter.getEffectiveItems(true);
        if (checkSettingsValid(validItems)) {
            return;
        }
        List<ICommonSettingData> selectedItems = adapter.getEffectiveItems(false);
        // An empty list from the false call ends with a toast asking for input; otherwise those
        // items are checked again before confirmation.
        if (CollectionUtil.isEmpty(selectedItems)) {
            showToast(getString(R.string.camera_common_edit_input));
            return;
        }
        if (checkSettingsValid(selectedItems)) {
            return;
        }
        String dialogMessage = getString(R.string.cfg_submit_config_data_tips);
        CommonDialog2.Builder build = new CommonDialog2.BottomBuilder();
        // Nothing is sent unless the user confirms; dismissing the dialog leaves the list as it
        // is.
        build.setMessage(dialogMessage).setConfirmListener(() -> onSubmitConfirmed(selectedItems));
        CommonDialog2 dialog = build.buildMsgDialog();
        dialog.show(getChildFragmentManager(), "submitData");
    }

    public final void onSubmitConfirmed(List<ICommonSettingData> selectedItems) {
        sendSettings(selectedItems);
    }

    /**
     * 校验服务端参数设置结果
     * @param settingDataList 服务端参数设置结果
     * @return 是否校验未通过
     */
    public boolean checkSettingsValid(List<ICommonSettingData> settingDataList) {
        // A null or empty list passes. Checking stops at the first invalid item, so only one
        // dialog appears, titled with its name and unit.
        if (CollectionUtil.isEmpty(settingDataList)) {
            return false;
        }
        for (ICommonSettingData data : settingDataList) {
            boolean isValid = adapter.isDataValid(data);
            if (!isValid) {
                showConfirmDialog(adapter.getNameWithUnit(data), adapter.getUnitText(data));
                return true;
            }
        }
        return false;
    }

    /**
     * 发送参数到服务端
     * @param settingDataList 服务端参数设置结果
     */
    public void sendSettings(List<ICommonSettingData> settingDataList) {
        // Saved for filterChangedItems, which uses it when the result map arrives.
        this.settingDataList = settingDataList;
        List<ChangeSignalReqBean> commands = new ArrayList<>();
        // One change request per item, in list order, sent together under the device number.
        settingDataList.forEach(item -> addChangeRequest(commands, item));
        SetSignalReqBean reqBean = new SetSignalReqBean(configReq.getDn(), commands);
        // The loading state lasts until onRealtimeInfoLoaded or onSetMessage dismisses it.
        showLoading();
        mViewModel.setConfigInfo(reqBean);
    }

    /**
     * 展示吐司提示信息
     * @param msg 提示信息
     */
    public void showToast(String msg){
        ToastUtils.show(msg);
    }

    public static void addChangeRequest(List<ChangeSignalReqBean> data, ICommonSettingData item) {
        // The mock id becomes a string by concatenation, so 12 gives "12"; the value is passed
        // unchanged.
        data.add(new ChangeSignalReqBean(item.getItemMockId() + "", item.getItemValue()));
    }

    private void filterChangedItems(List<TextInfo> settings) {
        // No result entries means the whole submitted list becomes the adapter source, and
        // listeners receive it after that update.
        if (CollectionUtil.isEmpty(settings)) {
            adapter.updateSource(settingDataList);
            notifyChangeListeners(settingDataList);
            return;
        }
        // Keeps submitted items for which some result entry has a different signal id. If none
        // remain, nothing is updated; otherwise listeners are notified before the adapter update.
        List<ICommonSettingData> changeResult = settingDataList.stream()
                .filter(item -> hasChangedSignal(settings, item))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(changeResult)) {
            return;
        }
        notifyChangeListeners(changeResult);
        adapter.updateSource(changeResult);
    }

    public final Stream<TextInfo> toSignalInfo(Map<String, String> data, String key) {
        String value = data.get(key);
        // The signal id is looked up in the adapter by the map key; each key yields a one-element
        // stream for flatMap.
        String signalId = adapter.getSignalIdByTitle(key);
        return Stream.of(new TextInfo(signalId, key, value));
    }

    public final void onRealtimeInfoLoaded(Map<String, String> signalValueData) {
        dismissLoading();
        // A null or empty map counts as success: every submitted item is applied, then the success
        // dialog is shown.
        if (CollectionUtil.isEmpty(signalValueData)) {
            filterChangedItems(new ArrayList<>());
            showSetSuccessDialog();
            return;
        }
        // One TextInfo per key, in the map's key iteration order.
        List<TextInfo> settings = signalValueData.keySet().stream()
                .flatMap(key -> toSignalInfo(signalValueData, key))
                .collect(Collectors.toList());
        filterChangedItems(settings);
        if (CollectionUtil.isEmpty(settings)) {
            showSetSuccessDialog();
        }
    }

    public final void showSetSuccessDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.setMessage(getString(R.string.set_success))
                .buildMsgDialog()
                .show(getChildFragmentManager(), "showSetSuccess");
    }

    public static boolean isDifferentSignal(String id, TextInfo info) {
        return !info.getSignalId().equals(id);
    }

    public static boolean hasChangedSignal(List<TextInfo> settings, ICommonSettingData item) {
        String id = item.getItemSignalId();
        // With entry ids "a" and "b" and item id "a", "b" differs, so the result is true; it is
        // false only when every id equals the item's or the list is empty.
        return settings.stream().anyMatch(info -> isDifferentSignal(id, info));
    }

    @Override
    public void onDestroy() {
        // Null when polling never started, as in config mode or without a configReq.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
