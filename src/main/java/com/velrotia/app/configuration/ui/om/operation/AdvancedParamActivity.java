/*
 * Edits four IEC timeout values (connection, APDU, no-data and free), each limited to 0..255. The
 * view model loads the current values into signalData and the edit fields through showIecData.
 * Every keystroke re-checks that field's range and updates the toolbar flag from isChanged. Submit
 * hides the keyboard, rejects out-of-range input, builds an IecSignalData from the trimmed fields
 * and sends it. onSaveResult then shows a toast and closes the screen on success. The watchers use
 * toolBar, so getToolBarInfo must have run before any field text changes.
 */
package com.velrotia.app.configuration.ui.om.operation;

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

import app.configuration.databinding.TimeoutSettingsBindingBase;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 进阶参数设置
 */
@Router(path = "/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY")
public class AdvancedParamActivity extends MVVMLoadingActivity<TrustCertificateBase, TimeoutSettingsBindingBase> {
    public static final String TAG = "AdvancedParamActivity";
    /**
     * Both bounds are inclusive in isInRange: 0 and 255 pass, while 256 fails.
     */
    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 255;
    /**
     * The last loaded values, used as the baseline for isChanged. It is null before loading and
     * after an empty load.
     */
    public IecSignalData signalData;
    /**
     * Assigned only in getToolBarInfo, and dereferenced by every field watcher.
     */
    public ToolbarViewModel toolBar;


    @Override
    public Class<TrustCertificateBase> getDefaultVMClass() {
        return TrustCertificateBase.class;
    }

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
        // The left title cancels and the right title submits. The flag set by setTitleCentered
        // starts false and is later driven by isChanged.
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
        // The watchers are attached here, so the later setText calls in showIecData also trigger
        // them. Loading data therefore re-runs the range checks and recomputes the toolbar flag.
        bindTextWatchers();
    }

    @Override
    public void loadData() {
        // The screen is marked loaded before both requests start; showIecData later sets SUCCEED
        // or EMPTY depending on the result.
        onLoadStateChanged(LoadState.SUCCEED);
        mViewModel.loadPlatformType();
        mViewModel.loadIecParameter();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        submitIecParams();
    }

    private void submitIecParams() {
        // The keyboard is hidden before validation, so even a rejected submit closes it.
        Kits.hideSoftInputFromWindow(getWindow().getDecorView(), 0);
        if (!isValid()) {
            // Returns without a message; per-field errors are already shown by the watchers.
            return;
        }
        IecSignalData data = new IecSignalData();
        data.setConnectionTimeout(mDataBinding.connTimeoutEdit.getText().toString().trim());
        data.setApduTimeout(mDataBinding.apduTimeoutEdit.getText().toString().trim());
        data.setNoDataTimeout(mDataBinding.noDataTimeoutEdit.getText().toString().trim());
        data.setFreeTimeout(mDataBinding.freeTimeoutEdit.getText().toString().trim());
        mViewModel.submitIecParameter(data);
    }

    public final void observeViewModel() {
        mViewModel.getIecSubmitLiveData().observe(this, this::onSaveResult);
        mViewModel.getIecParameterLiveData().observe(this, this::showIecData);
    }

    public final void bindTextWatchers() {
        mDataBinding.connTimeoutEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // Each of the four watchers does the same two steps for its own field and its own
                // error layout.
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.contentConnTimeout);
            }
        });
        mDataBinding.apduTimeoutEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.contentApduTimeout);
            }
        });
        mDataBinding.noDataTimeoutEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.contentNoDataTimeout);
            }
        });
        mDataBinding.freeTimeoutEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                toolBar.setTitleCentered(isChanged()).notifyChange();
                checkFieldRange(text + "", mDataBinding.contentFreeTimeout);
            }
        });
    }


    public final void checkFieldRange(String input, EnergyErrorTipTextLayout layout) {
        if (!isInRange(input)) {
            layout.setError(getString(R.string.cfg_invalid_input_error));
            return;
        }
        // An empty error string clears any earlier error on the layout.
        layout.setError("");
    }

    public final boolean isChanged() {
        if (signalData == null) {
            // With no loaded baseline, any state counts as changed.
            return true;
        }
        // True if any field differs from its loaded string. The comparison is exact text, so "05"
        // against a loaded "5" counts as a change.
        return Kits.multiOrLogical(
                !mDataBinding.connTimeoutEdit.getText().toString().equals(signalData.getConnectionTimeout()),
                !mDataBinding.apduTimeoutEdit.getText().toString().equals(signalData.getApduTimeout()),
                !mDataBinding.noDataTimeoutEdit.getText().toString().equals(signalData.getNoDataTimeout()),
                !mDataBinding.freeTimeoutEdit.getText().toString().equals(signalData.getFreeTimeout())
        );
    }

    public final boolean isValid() {
        return Kits.multiAndLogical(
                isInRange(mDataBinding.connTimeoutEdit.getText().toString()),
                isInRange(mDataBinding.apduTimeoutEdit.getText().toString()),
                isInRange(mDataBinding.noDataTimeoutEdit.getText().toString()),
                isInRange(mDataBinding.freeTimeoutEdit.getText().toString())
        );
    }

    public final boolean isInRange(String text) {
        int result = Kits.parseInt(text);
        return result >= MIN_VALUE && result <= MAX_VALUE;
    }

    public final void onSaveResult(Boolean result) {
        // The Boolean is unboxed here. On false the screen stays open so the user can retry.
        if (!result) {
            ToastUtils.show(R.string.cfg_iec_param_error);
            return;
        }
        ToastUtils.show(R.string.setting_success);
        finish();
    }

    public final void showIecData(IecSignalData iecBean) {
        // Stored before the null check, so an empty load clears the old baseline and isChanged
        // then returns true.
        this.signalData = iecBean;
        if (iecBean != null) {
            AppLogger.debug(TAG, "mIecBean " + JsonUtil.objectToJson(signalData));
            onLoadStateChanged(LoadState.SUCCEED);
        } else {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        // Each setText fires that field's watcher, which refreshes its error text and the toolbar
        // flag.
        mDataBinding.connTimeoutEdit.setText(signalData.getConnectionTimeout());
        mDataBinding.apduTimeoutEdit.setText(signalData.getApduTimeout());
        mDataBinding.noDataTimeoutEdit.setText(signalData.getNoDataTimeout());
        mDataBinding.freeTimeoutEdit.setText(signalData.getFreeTimeout());
    }
}
