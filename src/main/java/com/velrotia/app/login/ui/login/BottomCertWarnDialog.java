/*
 * Bottom-anchored dialog fragment that shows a certificate's details and offers accept or replace
 * actions according to the error code it was created with. newInstance packs the certificate bean,
 * config and error code into arguments. initView unpacks them, fills the detail views, picks
 * labels and visibilities for code 3001, code 3003 or any other code, and registers the fragment
 * on the host activity's lifecycle. The button handlers read errorCode to choose between accepting
 * the certificate through CrlUtil and opening replacement through CertManager. When the host is
 * destroyed, the fragment stops observing, dismisses if showing and fires the cancel callback.
 */
package com.velrotia.app.login.ui.login;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.login.R;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;

/**
 * 底部弹窗证书异常对话框
 */
public class BottomCertWarnDialog extends BaseDialogFragment implements LifecycleObserver {
    /**
     * Keys shared by newInstance and initView; both sides must use the same key for the arguments
     * to round-trip.
     */
    private static final String KEY_BEAN = "KEY_BEAN";
    private static final String KEY_CONFIG = "KEY_CONFIG";
    private static final String KEY_CODE = "KEY_CODE";

    /**
     * Filled from arguments in initView and read by the click handlers, so they stay null until
     * initView has run with arguments.
     */
    public CertBean certBean;
    public CertConfig certConfig;
    public String errorCode;

    /**
     * 默认构造函数
     */
    public BottomCertWarnDialog() {
        // Set in the constructor so the no-title style and CommonDialog theme are in place before
        // the framework creates the dialog.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    /**
     * 创建底部证书异常对话框
     *
     * @return BottomCertWarnDialog
     */
    public static BottomCertWarnDialog newInstance(CertException exception, CertConfig certConfig) {
        // Everything goes through the arguments bundle so the framework can rebuild the fragment
        // after recreation; bean and config travel as Parcelables.
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_BEAN, exception.getCertBean());
        arguments.putParcelable(KEY_CONFIG, certConfig);
        arguments.putString(KEY_CODE, exception.getErrorCode());
        BottomCertWarnDialog dialog = new BottomCertWarnDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // MATCH_PARENT in both dimensions over a transparent background, so only the layout's
            // own drawing is visible.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 底部居中显示
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_cert_dialog_cert_warn;
    }

    @Override
    public void initView(View view) {
        initWindow();
        // Without arguments nothing is filled and no click listeners or lifecycle observer are
        // set.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        certBean = arguments.getParcelable(KEY_BEAN);
        certConfig = arguments.getParcelable(KEY_CONFIG);
        TextView themeTv = view.findViewById(R.id.tvTheme);
        themeTv.setText(certBean.getTheme());
        TextView authorTv = view.findViewById(R.id.tvAuthor);
        authorTv.setText(certBean.getAuthor());
        TextView algorithmTv = view.findViewById(R.id.tvAlgorithm);
        algorithmTv.setText(certBean.getAlgorithm());
        TextView fingerprintTv = view.findViewById(R.id.tvFingerprint);
        fingerprintTv.setText(certBean.getFingerprint());
        TextView leftBtn = view.findViewById(R.id.dialog_top_btn);
        TextView rightBtn = view.findViewById(R.id.dialog_bottom_btn);
        TextView warnTv = view.findViewById(R.id.cert_verify_cert_fail);
        View replaceCertTryLayout = view.findViewById(R.id.cert_replace_cert_try);
        View leftBtnLeft = view.findViewById(R.id.cert_click_accept_warn_continue);
        errorCode = arguments.getString(KEY_CODE);
        // Codes 3001 and 3003 both get replace/cancel buttons and hide the accept-warning layouts;
        // they differ only in the warning text.
        if (TextUtils.equals(errorCode, String.valueOf(3001))) {
            leftBtn.setText(R.string.cmp_cert_replaceCert);
            rightBtn.setText(R.string.cancel);
            warnTv.setText(R.string.cmp_cert_cert_expired_replace);
            replaceCertTryLayout.setVisibility(View.GONE);
            leftBtnLeft.setVisibility(View.GONE);
        } else if (TextUtils.equals(errorCode, String.valueOf(3003))) {
            leftBtn.setText(R.string.cmp_cert_replaceCert);
            rightBtn.setText(R.string.cancel);
            replaceCertTryLayout.setVisibility(View.GONE);
            leftBtnLeft.setVisibility(View.GONE);
            warnTv.setText(R.string.cmp_cert_revoke_cert_retry);
        } else {
            leftBtn.setText(R.string.cmp_cert_accept_warn_continue);
            rightBtn.setText(R.string.cmp_cert_replaceCert);
            warnTv.setText(R.string.cmp_cert_verify_cert_fail);
            replaceCertTryLayout.setVisibility(View.VISIBLE);
            leftBtnLeft.setVisibility(View.VISIBLE);
        }
        leftBtn.setOnClickListener(this::onClickLeftBtn);
        rightBtn.setOnClickListener(this::onClickRightBtn);
        // Registered after the listeners and removed again in onActivityDestroy.
        registerActivityDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Removing the observer first keeps this callback from running twice;
        // dismissAllowingStateLoss avoids the exception a normal dismiss raises after the host has
        // saved its state.
        unregisterActivityDestroy();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            dismissAllowingStateLoss();
        }
        // The cancel listener is called even when the dialog was not showing.
        if (mCancelListener != null) {
            mCancelListener.cancelCallBack();
        }
    }

    private void onClickLeftBtn(View v) {
        // Follows initView's branches: for other codes the left button accepts, adding the
        // certificate to the accept directory and passing the boolean result to the positive
        // listener; for 3001 and 3003 it opens replacement.
        if (!TextUtils.equals(errorCode, String.valueOf(3001))
                && !TextUtils.equals(errorCode, String.valueOf(3003))) {
            boolean isAcceptCertSuccess = CrlUtil.addAcceptCerts(certBean, CrlUtil.getAcceptDir());
            if (getPositiveListener() != null) {
                getPositiveListener().positiveCallback(isAcceptCertSuccess);
            }
        } else {
            CertManager.getInstance().turnReplaceCert(getContext(), certConfig);
        }
        dismissAndCallback();
    }

    /**
     * Only dismisses; the cancel listener and observer removal are not part of this path.
     */
    public final void dismissAndCallback() {
        dismiss();
    }

    /**
     * Only AppCompatActivity hosts are observed; other hosts get no destroy handling.
     */
    public final void registerActivityDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
    }

    public final void unregisterActivityDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
        }
    }

    private void onClickRightBtn(View v) {
        // For 3001 and 3003 the right button is Cancel and only closes; otherwise it is Replace
        // and opens replacement with the stored config.
        if (!TextUtils.equals(errorCode, String.valueOf(3001))
                && !TextUtils.equals(errorCode, String.valueOf(3003))) {
            CertManager.getInstance().turnReplaceCert(getContext(), certConfig);
        }
        dismissAndCallback();
    }
}
