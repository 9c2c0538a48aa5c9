/*
 * Shows one operation log entry, passed as a serializable LogItemInfo2 under the "PARAM_KEY" extra
 * that OperationLogActivity's adapter sets. initView fills the content text and four label/value
 * rows. Each row's applyTextFunctions gets one function that writes the label and one that writes
 * the value, and each returns the TextView it wrote. The result row's divider is turned off.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import android.widget.TextView;

import app.log.bean.LogItemInfo2;
import app.logs.ui.OperLogDetailBinding;
import app.modbus.bytes.StringUtils2;
import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.comp.logmanagement.R;

/**
 * 操作记录详情界面。
 */
public class OperLogDetailActivity extends BaseDataBindingActivity<OperLogDetailBinding> {
    public static final String TAG = OperLogDetailActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.logm_activity_oper_log_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.logm_log_detail))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        // The extra is required; every row reads from this one entry.
        LogItemInfo2 logBean = (LogItemInfo2) getIntent().getSerializableExtra("PARAM_KEY");
        mDataBinding.contentText.setText(logBean.getContent());
        mDataBinding.userRow.applyTextFunctions(this::setOperUserLabel, v -> setUserText(logBean, v));
        mDataBinding.sourceRow.applyTextFunctions(this::setSourceLabel, v -> setSourceText(logBean, v));
        mDataBinding.timeRow.applyTextFunctions(this::setTimeLabel, v -> setTimeText(logBean, v));
        mDataBinding.resultRow.applyTextFunctions(OperLogDetailActivity::setOperResultHeader, v -> setResultText(logBean, v));
        mDataBinding.resultRow.setDividerVisible(false);
    }

    public final TextView setResultText(LogItemInfo2 logBean, TextView view) {
        // Success maps to the shared succeeded string, anything else to failed.
        view.setText(getString(logBean.isSuccess() ? R.string.uikit_succeeded : R.string.uikit_failed));
        return view;
    }

    public final TextView setOperUserLabel(TextView view) {
        view.setText(getString(R.string.logm_oper_user));
        return view;
    }

    public static TextView setUserText(LogItemInfo2 logBean, TextView view) {
        view.setText(logBean.getUserName());
        return view;
    }

    private TextView setSourceLabel(TextView textView) {
        textView.setText(getString(R.string.logm_source));
        return textView;
    }

    public static TextView setSourceText(LogItemInfo2 logBean, TextView textView) {
        // Shows the name field of the entry's source object.
        textView.setText(logBean.getSource().name);
        return textView;
    }

    public final TextView setTimeLabel(TextView view) {
        view.setText(getString(R.string.time));
        return view;
    }

    public static TextView setTimeText(LogItemInfo2 logBean, TextView view) {
        // Log time is in seconds, so for example 90 becomes 90000 ms before GMT formatting; dashes
        // in the result become slashes.
        long timestamp = logBean.getTime() * 1000L; // 换算成毫秒
        view.setText(StringUtils2.formatDateTimeGmt(timestamp, true).replace("-", "/"));
        return view;
    }

    public static TextView setOperResultHeader(TextView v) {
        v.setText(R.string.logm_oper_result);
        return v;
    }

    public static TextView setOperResultLabel(TextView v) {
        v.setText(R.string.logm_oper_result);
        return v;
    }
}
