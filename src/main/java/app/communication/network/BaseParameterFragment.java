/*
 * Shared base for parameter-setting step fragments. It connects the fragment's view model results
 * to dialogs, toasts and the step flow. The primary and secondary setting-list responses are
 * posted back to the view model on success, and are routed through handleErrorResponse on failure.
 * A second, fragment-scoped view model handles re-authentication, and its token is handed to the
 * main view model. Delivery states from getDeliveryState drive the loading indicator,
 * submitEnabled and three subclass hooks. Lifecycle callbacks share pageStartTime to log page
 * views and durations, but only when getPageEvent returns non-null.
 */
package app.communication.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.base.BaseVmFragment;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.CommonDialog2;
import analytics.BiReport;
import app.viewmodel.RecertificationViewModel;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 基本参数基类
 */
public abstract class BaseParameterFragment<VM extends OpenSitePmBaseViewModel, VDB extends ViewDataBinding> extends BaseVmFragment<FirstLoginGuide, VM, VDB> {
    /**
     * Fragment-scoped view model for re-authentication. It is created in initObserver, so
     * handleErrorResponse depends on initObserver having run first.
     */
    public RecertificationViewModel requestViewModel;
    /**
     * Returned by canSubmit. It is reset to true in onResume and after a partially failed
     * delivery, and set false when nothing changed or every item succeeded.
     */
    public boolean submitEnabled = true;
    /**
     * Start of the current page-view span in epoch milliseconds; 0 means no span is open.
     */
    public long pageStartTime;

    /**
     * Null by default, which turns off all page logging in the lifecycle callbacks below.
     */
    public BiPageEvent getPageEvent() {
        return null;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // ViewModelProvider(this) scopes it to this fragment. The observers below use the view
        // lifecycle owner, so this method must run after the view exists.
        requestViewModel = new ViewModelProvider(this).get(RecertificationViewModel.class);
        requestViewModel.getResponse().observe(getViewLifecycleOwner(), this::onAuthResponse);
        requestViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadingState);
        viewModel.getSettingResult().observe(getViewLifecycleOwner(), this::onPrimaryListResponse);
        viewModel.getIpInfoResult().observe(getViewLifecycleOwner(), this::onSecondaryListResponse);
        observeSaveResult();
    }

    /**
     * Only shows the indicator. It is dismissed by onSettingStateChanged or by a failed
     * onAuthResponse, not here.
     */
    private void onLoadingState(LoadState state) {
        if (state == LoadState.LOADING) {
            showLoading();
        }
    }


    private void onPrimaryListResponse(BaseResponse<List<ICommonSettingData>> response) {
        if (response.isSuccess()) {
            viewModel.postItemList(response.getData());
        } else {
            handleErrorResponse(response);
        }
    }

    private void onSecondaryListResponse(BaseResponse<List<ICommonSettingData>> response) {
        if (response.isSuccess()) {
            viewModel.postIpInfoList(response.getData());
        } else {
            handleErrorResponse(response);
        }
    }

    /**
     * Codes other than the three handled here are ignored without any feedback to the user.
     */
    public final void handleErrorResponse(BaseResponse<List<ICommonSettingData>> response) {
        switch (response.getCode()) {
            case -20:
                // 需要二次认证
                showDialogFragment(requestViewModel.createRecertifyDialog(), "auth_2nd_pwd_dialog");
                break;
            case -31:
                // 需要用户确认后再下发
                CommonDialog2.Builder builder = new CommonDialog2.Builder();
                builder.message = response.getMsg();
                builder.cancelListener = this::onCancelSignalSetting;
                // Cancel and confirm map to cancelItemChange and confirmItemChange, so the view
                // model's pending item change is either cancelled or confirmed by the user's
                // choice.
                builder.confirmListener = this::onConfirmSignalSetting;
                showDialogFragment(builder.build(), "confirm_signal_setting_dialog");
                break;
            case -1:
                // A -1 response with a null or empty message shows nothing.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.show(response.getMsg());
                }
                break;
            default:
                break;
        }
    }

    public final void onCancelSignalSetting() {
        viewModel.cancelItemChange();
    }

    public final void onConfirmSignalSetting() {
        viewModel.confirmItemChange();
    }

    public final void observeSaveResult() {
        viewModel.getDeliveryState().observe(getViewLifecycleOwner(), this::onSettingStateChanged);
    }

    /**
     * Order matters here. Loading returns before dismissLoading so the indicator stays up.
     * setFirstLoginState(true) runs for every result that changed something, including special
     * actions, which then skip the toast and the hooks.
     */
    public final void onSettingStateChanged(DeliveryInGroupState state) {
        if (state == null || state.isInInitState()) {
            return;
        }
        if (state.isLoading()) {
            showLoading();
            return;
        }
        dismissLoading();
        if (state.isNothingChanged()) {
            submitEnabled = false;
            onNothingChanged();
            return;
        }
        stepViewModel.setFirstLoginState(true);
        if (state.isHasSpecialAction()) {
            return;
        }
        if (CollectionUtil.isEmpty(state.getFailedItemNames())) {
            submitEnabled = false;
            ToastUtils.show(R.string.setting_success);
            onSettingSuccess();
        } else {
            submitEnabled = true;
            // Blank names are dropped and the rest are joined one per line, e.g. ["A", "", "B"]
            // gives "A" and "B" on two lines. A list holding only blanks still calls
            // showFailedMessage, with an empty string.
            showFailedMessage(state.getFailedItemNames()
                    .stream()
                    .filter(BaseParameterFragment::isNonEmptyString)
                    .collect(Collectors.joining(System.lineSeparator())));
        }
    }

    public static boolean isNonEmptyString(String str) {
        return isNotEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * 显示信号下发失败提示
     *
     * @param names 下发失败的信号名称
     */
    public void showFailedMessage(String names) {
        // 父类默认为空
    }

    /**
     * 下发数据未做更改
     */
    public void onNothingChanged() {
        // 若有需要，子类进行实现
    }

    /**
     * 信号下发成功之后
     */
    public void onSettingSuccess() {
        // 若有需要，子类进行实现
    }

    /**
     * 二次认证是否成功
     *
     * @param response 二次认证结果
     */
    private void onAuthResponse(BaseResponse<String> response) {
        // Code 0 passes the returned token to the main view model and leaves the loading indicator
        // shown. Any other code dismisses it and shows the auth-failed toast.
        if (response.getCode() == 0) {
            viewModel.setTwoAuthToken(response.getData());
        } else {
            dismissLoading();
            ToastUtils.show(getString(R.string.auth_failed));
        }
    }

    /**
     * 是否允许提交
     *
     * @return 结果
     */
    public boolean canSubmit() {
        return submitEnabled;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each attach starts with no open page span.
        pageStartTime = 0;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding closes an open span and logs its length. With no open span, it instead records
        // the current time as a start.
        if (hidden) {
            if (getPageEvent() == null || pageStartTime == 0) {
                pageStartTime = System.currentTimeMillis();
            } else {
                BiReport.logPageDeviceDuration(getPageEvent().getPageName(), "59986",
                        System.currentTimeMillis() - pageStartTime, getPageEvent().getLeaveEventId());
                pageStartTime = 0;
            }
        } else {
            // Showing the page again starts a new span and logs a page view, using the enter event
            // id.
            if (getPageEvent() == null) {
                return;
            }
            pageStartTime = System.currentTimeMillis();
            BiReport.logPageView(getPageEvent().getPageName(), getPageEvent().getEnterEventId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        submitEnabled = true;
        // A resume opens a span and logs a view only when none is open. An already open span, such
        // as one set by onHiddenChanged, is discarded without logging.
        if (getPageEvent() == null || pageStartTime != 0) {
            pageStartTime = 0;
        } else {
            pageStartTime = System.currentTimeMillis();
            BiReport.logPageView(getPageEvent().getPageName(), getPageEvent().getEnterEventId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same closing logic as hiding. E.g. a span started at 10000 and stopped at 25000 logs a
        // 15000 ms duration, then resets to 0.
        if (getPageEvent() == null || pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        } else {
            BiReport.logPageDeviceDuration(getPageEvent().getPageName(), "59986",
                    System.currentTimeMillis() - pageStartTime, getPageEvent().getLeaveEventId());
            pageStartTime = 0;
        }
    }

    @NonNull
    @Override
    public Class<FirstLoginGuide> getStepClass() {
        return FirstLoginGuide.class;
    }
}
