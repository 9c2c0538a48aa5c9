package com.velrotia.app.configuration.ui.om.operation;

import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;

import app.galvarex.TrustCertificateBase;

import databinding.AdvancedParamBinding;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 进阶参数设置
 */
@Router(path = "/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY")
public class AdvancedParamActivity extends MVVMLoadingActivity<TrustCertificateBase, AdvancedParamBinding> {
    public static final String TAG = "AdvancedParamActivity";
    /**
     * Inclusive bounds shared by all four timeout fields. For example, 0 and 255 pass and 256
     * fails.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 255;
    public IecSignalData signalData;
    public ToolbarViewModel toolBar;


    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_advanced_param;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Kept in toolBar because the text watchers update it later. The left title cancels and
        // the right title submits.
        return toolBar = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.uikit_advanced_parameters))
                .setLeftTitleClickListener(this::onCancelClicked)
                .setTitleCentered(false)
                .setTitleText(getString(R.string.submit))
                .setRightTitleClickListener(this::onSubmitClicked)
                .setRoundBottom(false);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        observeViewModel();
        // The watchers dereference toolBar, so getToolBarInfo must have run before any input text
        // changes.
        bindTextWatchers();
    }

    @Override
    public void loadData() {
        // Marked succeeded at once. showIecData switches to EMPTY if the loaded data comes back
        // null.
        onLoadStateChanged(LoadState.SUCCEED);
        mViewModel.loadIecConfig();
        mViewModel.loadIecSignal();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        submitIecParams();
    }

    private void submitIecParams() {
        // The keyboard is hidden on every submit attempt, even when validation then stops it.
        Kits.hideSoftInputFromWindow(getWindow().getDecorView(), 0);
        if (!isValid()) {
            return;
        }
        // A fresh object carries only the four trimmed timeout values.
        IecSignalData data = new IecSignalData();
        data.setConnectionTimeout(mDataBinding.connectionTimeoutInput.getText().toString().trim());
        data.setApduTimeout(mDataBinding.apduTimeoutInput.getText().toString().trim());
        data.setNoDataTimeout(mDataBinding.noDataTimeoutInput.getText().toString().trim());
        data.setFreeTimeout(mDataBinding.freeTimeoutInput.getText().toString().trim());
        mViewModel.saveIecParameter(data);
    }

    public final void observeViewModel() {
        mViewModel.getSaveResultLiveData().observe(this, this::onSaveResult);
        mViewModel.getIecDataLiveData().observe(this, this::showIecData);
    }

    public final void bindTextWatchers() {
        mDataBinding.connectionTimeoutInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // The toolbar flag follows isChanged, recomputed on each keystroke across all four
                // fields.
                toolBar.setTitleCentered(isChanged()).notifyChange();
                // Appending "" turns the CharSequence into a String for the range check.
                checkFieldRange(text + "", mDataBinding.connectionTimeoutLayout);
            }
        });
        mDataBinding.apduTimeoutInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.apduTimeoutLayout);
            }
        });
        mDataBinding.noDataTimeoutInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.noDataTimeoutLayout);
            }
        });
        mDataBinding.freeTimeoutInput.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.freeTimeoutLayout);
            }
        });
    }


    public final void checkFieldRange(String input, EnergyErrorTipTextLayout layout) {
        if (!isInRange(input)) {
            layout.setError(getString(R.string.cfg_invalid_input_error));
            return;
        }
        // An empty string clears any earlier range error.
        layout.setError("");
    }

    public final boolean isChanged() {
        // With nothing loaded, every state counts as changed.
        if (signalData == null) {
            return true;
        }
        // The comparison is exact and untrimmed, so "5 " against a loaded "5" counts as a change
        // even though submit trims it.
        return Kits.multiOrLogical(
                !mDataBinding.connectionTimeoutInput.getText().toString().equals(signalData.getConnectionTimeout()),
                !mDataBinding.apduTimeoutInput.getText().toString().equals(signalData.getApduTimeout()),
                !mDataBinding.noDataTimeoutInput.getText().toString().equals(signalData.getNoDataTimeout()),
                !mDataBinding.freeTimeoutInput.getText().toString().equals(signalData.getFreeTimeout())
        );
    }

    public final boolean isValid() {
        return Kits.multiAndLogical(
                TextUtils.isEmpty(mDataBinding.connectionTimeoutInput.getError()),
                TextUtils.isEmpty(mDataBinding.apduTimeoutInput.getError()),
                TextUtils.isEmpty(mDataBinding.noDataTimeoutInput.getError()),
                TextUtils.isEmpty(mDataBinding.freeTimeoutInput.getError())
        );
    }

    public final boolean isInRange(String text) {
        // The parsed value must fall within MIN_VALUE..MAX_VALUE. For example, "300" is rejected
        // and "42" passes.
        int result = Kits.parseInt(text);
        return result >= MIN_VALUE && result <= MAX_VALUE;
    }

    public final void onSaveResult(Boolean result) {
        // On failure the screen stays open for another try. Only success closes it.
        if (!result) {
            ToastUtils.show(R.string.cfg_iec_param_error);
            return;
        }
        ToastUtils.show(R.string.setting_success);
        finish();
    }

    public final void showIecData(IecSignalData iecBean) {
        // Stored before the null check, so a null result also resets isChanged to report every
        // state as changed.
        this.signalData = iecBean;
        if (iecBean != null) {
            AppLogger.debug(TAG, "mIecBean " + JsonUtil.objectToJson(signalData));
            onLoadStateChanged(LoadState.SUCCEED);
        } else {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        // setText fires the text watchers. signalData is assigned first so their isChanged checks
        // compare against the new values.
        mDataBinding.connectionTimeoutInput.setText(signalData.getConnectionTimeout());
        mDataBinding.apduTimeoutInput.setText(signalData.getApduTimeout());
        mDataBinding.noDataTimeoutInput.setText(signalData.getNoDataTimeout());
        mDataBinding.freeTimeoutInput.setText(signalData.getFreeTimeout());
    }
}
