/*
 * Configures a settings-list screen on top of a generic superclass by supplying the layout,
 * adapter and list ordering, and builds a title bar whose subtitle comes from the "setting_title"
 * argument. showBaseDialog shows a password dialog, and its confirm callback passes the typed text
 * to mRecertificationModel.recertify. showVerifyDialog offers cancel or OK, and OK dismisses the
 * dialog and calls submitVerified. After a successful single operation the data is reloaded. When
 * isTimerEnabled is true, onResume also builds a countdown that reloads the data on each tick
 * until it ends or onPause cancels it.
 */
package app.sitesetting.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.timepicker.AuthenticationDialog;
import app.dialog2.TextContentDialog;
import app.ui.settings.CommonSettingAdapter;
import app.lanlerio.HmCommonSettingAdapter;
import app.log.AppLogger;
import app.configuration.opensite.StringConcatUtil;
import app.configuration.support.ConfigUtils;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import java.util.List;
import java.util.Optional;

/**
 * Registered with DRouter under this path so the screen can be opened by route rather than by
 * class.
 */
@Router(path = "/configuration/LanleRioUnitedSettingFragment")
public class UnitedSettingFragment extends app.configuration.functions.UnitedSettingFragment<ViewDataBinding> {
    public static final String TAG = "LanleRioUnitedSettingFragment";

    /**
     * Stays null until initTimer runs, which onResume does only when isTimerEnabled is true. It is
     * started only in onSingleOperationStatus and cancelled in onPause.
     */
    public CountDownTimer timer;

    public static String getSettingTitle(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    private static String readSettingTitle(Bundle bundle) {
        return bundle.getString("setting_title");
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    public long getTimerDuration() {
        return 10000L;
    }

    public long getTickInterval() {
        return 1000L;
    }

    /**
     * Returns false here, so onResume builds no timer and onSingleOperationStatus never starts one
     * in this class.
     */
    public boolean isTimerEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new HmCommonSettingAdapter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_united_setting;
    }

    @Override
    public List<ICommonSettingData> processSettingData(List<ICommonSettingData> settingDataList) {
        // Hands the raw list to ConfigUtils.arrangeSettingList and shows its result in place of
        // the input.
        return ConfigUtils.arrangeSettingList(settingDataList);
    }

    @Override
    public void initView() {
        super.initView();

        initTitleBar();
    }

    @Override
    public void loadData() {
        super.loadData();
        AppLogger.info(TAG, "loadData");
    }

    private void initTitleBar() {
        // Before the view exists there is no title bar to look up, so setup is skipped.
        if (getView() == null) {
            return;
        }

        // Missing arguments or a missing key both give an empty Optional, because map turns a null
        // result into empty, so the subtitle falls back to "".
        String title = Optional.ofNullable(getArguments())
                .map(new BundleTitleFunction())
                .orElse("");
        DPTitleBar titleBar = getView().<DPTitleBar>findViewById(R.id.site_hm_fragment_set_titleBar);
        // The back icon forwards to the hosting activity's onBackPressed.
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,this::onBackClicked).setSubTitle(title );
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is only created once isTimerEnabled allows it, so the null check covers the
        // case where no countdown was ever built.
        if (timer != null) {
            // pause stop timer
            AppLogger.info(TAG, "onPause cancel timer");
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTimerEnabled()) {
            initTimer();
        }
    }

    public final void initTimer() {
        AppLogger.info(TAG, "initTimer");
        // With 10000 ms and 1000 ms intervals the countdown runs for about ten seconds and calls
        // loadData about ten times. It is only created here; start happens elsewhere.
        timer = new CountDownTimer(getTimerDuration(), getTickInterval()) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLogger.info(TAG, "initTimer onTick loadData");
                loadData();
            }

            @Override
            public void onFinish() {
                AppLogger.info(TAG, "onFinish");
            }
        };
    }

    @Override
    public void showBaseDialog() {
        final AuthenticationDialog confirmPasswordDialog = new AuthenticationDialog("");
        // The callback runs when the auth dialog is confirmed and reads the password from the same
        // dialog instance passed in.
        showDialogFragment(DialogHelper.createPdAuthDialog(() -> {
            showCheckedItem(confirmPasswordDialog);
        }, confirmPasswordDialog), "handleCheckedItem");
    }

    public final void showCheckedItem(AuthenticationDialog confirmPasswordDialog) {
        String password = confirmPasswordDialog.getPasswordText();
        mRecertificationModel.recertify(password);
    }

    @Override
    public void showVerifyDialog(String message) {
        // Any loading indicator is hidden before the confirmation dialog appears, so the two are
        // not shown together.
        dismissLoading();
        TextContentDialog confirmDialog = TextContentDialog.ofTitleAndContent( "", message);
        confirmDialog.buttonSetting(button -> setupDialogButtons(confirmDialog, button));
        confirmDialog.show(getParentFragmentManager());
    }

    public final void setupDialogButtons(TextContentDialog confirmDialog, DPCombineButton button) {

        button.appendFlatButton(2, Kits.getString(R.string.cancel), v -> {
            confirmDialog.dismiss();
        }).appendBottomRightButton(2, Kits.getString(R.string.uikit_ok), v -> {onConfirmClicked(confirmDialog, v);});
    }

    @Override
    public void showToastIfFailed(String msg, boolean removeAll) {
        // The caller's removeAll flag is ignored and true is always passed up. msg is then also
        // shown as a toast.
        super.showToastIfFailed(msg, true);
        AppToastUtils.show(msg);
    }

    @Override
    public void onSingleOperationStatus(Boolean isSuccess) {
        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("handleSingleOperationStatus isSuccess: ", isSuccess));
        dismissLoading();
        // A failure only dismisses loading. A success reloads the data and, when enabled, starts
        // the periodic reload countdown.
        if (isSuccess) {
            loadData();
            if (isTimerEnabled()) {
                timer.start();
            }
        }
    }

    public void onConfirmClicked(TextContentDialog confirmDialog, View v) {
        confirmDialog.dismiss();
        submitVerified();
    }

    @NonNull
    @Override
    public LoadingLayout getLoadingLayout() {
        // The layout is built once around contentContainer and cached in loadingLayout, so later
        // calls return the same instance.
        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout((ViewGroup) mRootView.findViewById(R.id.contentContainer));
        }
        return loadingLayout;
    }

}
