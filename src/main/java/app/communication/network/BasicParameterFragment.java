/*
 * Basic-parameter step of the quick-configuration flow. It shows an editable setting list
 * alongside time zone, date and time rows, and a footer that toggles time syncing. onViewShown
 * clears requestDataEnd and requests data; the item list then fills the adapter and sets the flag
 * again. Edits go to startItemChange, and the base class's delivery observer later calls back into
 * onSettingSuccess, onNothingChanged or showFailedMessage. The step interceptor blocks moving
 * forward until data has loaded, and while a time delivery is still needed.
 */
package app.communication.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.ui.CommonSettingAdapter;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import app.bi.BiEventReporter;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.TimeZoneBindingBase;
import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import app.startup.StringAppender;
import app.timepicker.DateTimePickerDialog;
import app.ui.settings.SettingCallback;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.LoadState;
import app.uikit.databinding.PmCommonConfigurableItemViewBinding;
import com.velrotia.app.uikit.databinding.PmCommonItemBinding;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 快速配置-基本参数设置
 */
public class BasicParameterFragment extends BaseParameterFragment<BasicParameterViewModel, TimeZoneBindingBase> implements SettingCallback {
    /**
     * Log tag for every AppLogger call in this class.
     */
    public static final String TAG = "BasicParameterFragment";
    /**
     * False from onViewShown until the item list arrives; the step interceptor blocks forward
     * moves while it is false.
     */
    public boolean requestDataEnd;
    /**
     * Request code passed to the time-zone selector and matched again in onActivityResult.
     */
    public static final int TIME_ZONE_REQUEST_CODE = 4097;
    /**
     * Built in initView. onLoadStateChanged reads its source data, so it must exist before load
     * states are delivered.
     */
    public CommonSettingAdapter<ICommonSettingData> settingAdapter;

    @Override
    public Class<BasicParameterViewModel> getDefaultVMClass() {
        return BasicParameterViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_basic_parameter;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observes the main view model's own load state, in addition to the re-authentication load
        // state observed by the base class.
        viewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        viewModel.getItemList().observe(getViewLifecycleOwner(), this::onSettingDataChanged);
    }

    @Override
    public void initView() {
        super.initView();
        ListDividerDecoration decoration = new ListDividerDecoration(mActivity, LinearLayoutManager.VERTICAL);
        decoration.setDividerColorRes(R.color.color_common_divider);
        decoration.setDividerSizePx(mActivity.getResources().getDimensionPixelSize(R.dimen.separate_line_height));
        mDataBinding.recyclerView.addItemDecoration(decoration);
        // Both branches set a color because recycled views would otherwise keep red text from a
        // previous row.
        settingAdapter = new CommonSettingAdapter<ICommonSettingData>() {
            @Override
            public boolean bindCustomItem(DataBindingViewHolder holder, int position, int viewType, ICommonSettingData settingData) {
                // Only plain ITEM rows backed by SignalSettingData are styled; every other row is
                // left untouched.
                if (viewType == Type.ITEM.ordinal() && settingData instanceof SignalSettingData) {
                    PmCommonItemBinding itemBinding = holder.bindingAs(PmCommonConfigurableItemViewBinding.class);
                    // A non-null temp value shows the value in red; otherwise it uses color_666.
                    if (((SignalSettingData) settingData).getTempValue() != null) {
                        itemBinding.valueText.setTextColor(mActivity.getColor(R.color.color_red));
                    } else {
                        itemBinding.valueText.setTextColor(mActivity.getColor(R.color.color_666));
                    }
                }
                return false;
            }
        };
        // Edits made in the list come back through onSettingEdited below.
        settingAdapter.setListener(this);
        mDataBinding.recyclerView.setAdapter(settingAdapter);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        mDataBinding.setViewModel(viewModel);
    }

    @Override
    public BiPageEvent getPageEvent() {
        // The base class logs the first id as the enter event and the second as the leave event
        // under the page name.
        return new BiPageEvent("QuickSetBasicParam", "FS8060212000000", "FS8060222100000");
    }

    @Override
    public void showFailedMessage(String msg) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = msg;
        builder.leftButtonText = getString(R.string.cfg_edit_again);
        builder.rightButtonText = getString(R.string.uikit_next_step);
        builder.confirmListener = this::onSettingSuccess;
        showDialogFragment(builder.build(), "failed_msg_dialog");
    }

    @Override
    public void onNothingChanged() {
        // Without time syncing, an unchanged submit stays on this step.
        if (viewModel.isTimeSyncing()) {
            getStepController().stepForward();
        }
    }

    @Override
    public void onSettingSuccess() {
        if (viewModel.isTimeSyncing()) {
            getStepController().stepForward();
        }
    }

    @Override
    public void onSettingEdited(ICommonSettingData setting, String value) {
        // The event is reported first. The delivery result arrives later through the base class's
        // getDeliveryState observer.
        BiEventReporter.getInstance().reportCustomEvent(setting.getItemSignalId(), "FS8060242200000", "59986", value);
        viewModel.startItemChange(setting, value);
    }

    private void onSettingDataChanged(List<ICommonSettingData> items) {
        // Setting the flag after updateData lets the interceptor pass once the list is visible.
        settingAdapter.updateData(items);
        requestDataEnd = true;
        AppLogger.info(TAG, "initObserver getSettingData isRequestDataEnd = true, requestData end.");
    }

    @Override
    public void initStepController(StepController stepController) {
        // Returning true blocks the forward step. E.g. once data has loaded, with phone time
        // syncing and time syncing both on and delivery not yet successful, it requests the time
        // delivery and blocks. When delivery succeeds, a later click passes through.
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                if (!requestDataEnd) {
                    AppLogger.info(TAG, "initStepController onForwardClick isRequestDataEnd = false.");
                    ToastUtils.show(Kits.getString(R.string.uikit_loading_data));
                    return true;
                }
                boolean shouldReq = viewModel.mPhoneTimeSyncing.get() && viewModel.isTimeSyncing() && !viewModel.isDeliverySuccess();
                AppLogger.info(TAG, StringAppender.appendBoolean("initStepController onForwardClick intercept = ", shouldReq));
                if (shouldReq) {
                    viewModel.requestDeliveryTime();
                }
                return shouldReq;
            }
        });
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.timeZoneLayout.setOnClickListener(this::onTimeZoneClick);
        mDataBinding.dateLayout.setOnClickListener(this::onDateClick);
        mDataBinding.timeLayout.setOnClickListener(this::onTimeClick);
        mDataBinding.footerLayout.setOnClickListener(this::onFooterClick);
    }

    @Override
    public void onViewShown() {
        // The flag is cleared before the request so that forward clicks are blocked during every
        // reload.
        AppLogger.info(TAG, "onLazyLoad isRequestDataEnd = false, start requestData.");
        requestDataEnd = false;
        viewModel.requestData();
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onTimeClick(View view) {
        showTimePicker();
    }

    private void onFooterClick(View view) {
        viewModel.toggleTimeSyncing();
    }

    private void showDatePicker() {
        DateTimePickerDialog dialog = DateTimePickerDialog.newInstance(true);
        // The calendar is seeded from getCurrentTime and captured by the listener, so a confirmed
        // date keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTime());
        dialog.setDate(calendar.getTime());
        dialog.setConfirmListener((year, month, dayOfMonth) -> onDateSet(calendar, year, month, dayOfMonth));
        showDialogFragment(dialog, "date_picker_dialog");
    }

    private void showTimePicker() {
        DateTimePickerDialog dialog = DateTimePickerDialog.newInstance(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTime());
        dialog.setHiddenWheelIndexes(2);
        dialog.setDate(calendar.getTime());
        dialog.setConfirmListener((hourOfDay, minute, second) -> onTimeSet(calendar, hourOfDay, minute, second));
        showDialogFragment(dialog, "time_picker_dialog");
    }

    /**
     * Falls back to the device clock when the view model's time is 0 or negative.
     */
    public final long getCurrentTime() {
        long nowTimeMills = viewModel.getTimeInfo().getCurrentTime();
        if (nowTimeMills <= 0) {
            nowTimeMills = System.currentTimeMillis();
        }
        return nowTimeMills;
    }

    public final void onDateSet(Calendar calendar, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The picker's month is shifted to Calendar's 0-based MONTH, e.g. 3 becomes 2, which is
        // March.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        viewModel.setTimeManually(calendar.getTimeInMillis());
    }

    public final void onTimeSet(Calendar calendar, int hourOfDay, int minute, int second) {
        // Only the time fields change; the date comes from the seeded calendar.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        viewModel.setTimeManually(calendar.getTimeInMillis());
    }

    private void onTimeZoneClick(View view) {
        showTimeZoneSelector();
    }

    private void showTimeZoneSelector() {
        // Copied into an ArrayList because the Bundle needs a Serializable value. An empty list
        // shows a toast and opens nothing.
        ArrayList<TimeInfo.TimeZone> timeZoneList = new ArrayList<>(viewModel.getTimeInfo().getTimeZoneList());
        if (CollectionUtil.isEmpty(timeZoneList)) {
            ToastUtils.show(getString(R.string.timezone_list_is_empty));
            return;
        }
        Bundle bundle = new Bundle();
        boolean isUxV2 = isThemeUx2();
        // The selector route is chosen by the UX theme; both routes receive the same bundle.
        String path = isUxV2 ? "/configuration/TimeZoneSelectV2Activity" : "/configuration/TimeZoneSelectActivity";
        bundle.putSerializable("key_time_zone", timeZoneList);
        RouterUtils.startActivityForResult(mActivity, path, TIME_ZONE_REQUEST_CODE, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data whose extra is a TimeZone is applied; anything else is
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == TIME_ZONE_REQUEST_CODE) {
                Serializable extra = data.getSerializableExtra("key_time_zone");
                if (extra instanceof TimeInfo.TimeZone) {
                    viewModel.setTimeZone2((TimeInfo.TimeZone) extra);
                }
            }
        }
    }

    public final void onLoadStateChanged(LoadState state) {
        // No indicator is toggled while the list is still empty. Any state other than LOADING
        // dismisses it.
        if (settingAdapter.getSourceData().isEmpty()) {
            return;
        }
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }
}
