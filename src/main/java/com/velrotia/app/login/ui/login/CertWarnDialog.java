/*
 * Full-window dialog fragment that shows a certificate's details and lets the user accept it or go
 * to certificate replacement, depending on the error code in its arguments. createArguments builds
 * the bundle that newInstance and subclasses attach. initView reads it back, fills the views,
 * picks labels and visible layouts per code, and starts observing the host activity's lifecycle.
 * Labels for code 3001 come from overridable getters, and both click handlers are public so
 * subclasses can replace them. Each click path ends in dismissAndCallback, and destroying the host
 * has a similar effect through onActivityDestroy.
 */
package com.velrotia.app.login.ui.login;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.comp.cert.R;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;
import com.huawei.digitalpower.comp.cert.dialog.BaseDialogFragment;

import app.connect.ServiceFacade;

import java.util.Optional;

import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

/**
 * 证书异常页面
 */
public class CertWarnDialog extends BaseDialogFragment implements LifecycleObserver {
    /**
     * Keys shared by createArguments and initView.
     */
    private static final String KEY_BEAN = "KEY_BEAN";
    private static final String KEY_CONFIG = "KEY_CONFIG";
    private static final String KEY_STYLE = "KEY_STYLE";
    private static final String KEY_CODE = "KEY_CODE";

    /**
     * Read from arguments in initView and used by the click handlers and replaceCert.
     */
    public CertBean certBean;
    public CertConfig certConfig;
    public CertStyle certStyle;
    public String errorCode;

    /**
     * 默认构造函数
     */
    public CertWarnDialog() {
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    /**
     * 创建对话框参数
     *
     * @param certException 证书错误异常
     * @param certConfig    证书配置
     * @param certStyle     证书样式
     * @return 参数 Bundle
     */
    public static Bundle createArguments(CertException certException, CertConfig certConfig, CertStyle certStyle) {
        // Bean and error code are taken from the exception; config and style are stored as given.
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_BEAN, certException.getCertBean());
        arguments.putParcelable(KEY_CONFIG, certConfig);
        arguments.putParcelable(KEY_STYLE, certStyle);
        arguments.putString(KEY_CODE, certException.getErrorCode());
        return arguments;
    }

    /**
     * 默认获取 CertWarnDialog 实例
     *
     * @param certException 证书错误异常
     * @param certConfig    证书配置
     * @param certStyle     证书样式
     * @return {@link CertWarnDialog }
     */
    public static CertWarnDialog newInstance(CertException certException, CertConfig certConfig, CertStyle certStyle) {
        CertWarnDialog dialog = new CertWarnDialog();
        dialog.setArguments(createArguments(certException, certConfig, certStyle));
        return dialog;
    }

    private void replaceCert() {
        // Maps the current connector through two mappers to a summary string. A missing connector
        // or a null at either step falls to orElse and takes the styled branch, and only
        // charge_one uses the overload without certStyle.
        if ("charge_one".equals(Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse(""))) {
            CertManager.getInstance().turnReplaceCert(getContext(), certConfig);
        } else {
            CertManager.getInstance().turnReplaceCert(getContext(), certConfig, certStyle);
        }
    }

    private void dismissAndCallback() {
        // The observer is removed before dismissing so a later host destroy does not call
        // onActivityDestroy and fire the cancel listener a second time.
        unregisterActivityDestroy();
        dismiss();
        if (mCancelListener != null) {
            mCancelListener.cancelCallBack();
        }
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // MATCH_PARENT in both dimensions over a transparent background, so only the layout's
            // drawing shows.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * 按钮左侧文本
     *
     * @return {@code String}
     */
    public String getLeftButtonText() {
        // This and the next two hooks are used only in initView's 3001 branch; the 3003 and
        // default branches set their texts directly.
        return getString(R.string.cmp_cert_replaceCert);
    }

    /**
     * 按钮右侧文本
     *
     * @return {@code String}
     */
    public String getRightButtonText() {
        return getString(R.string.cancel);
    }

    /**
     * 提示信息
     *
     * @return {@code String}
     */
    public String getMessageText() {
        return getString(R.string.cmp_cert_cert_expired_replace);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cert_dialog_cert_warn;
    }

    @Override
    public void initView(View view) {
        initWindow();
        Bundle arguments = getArguments();
        // Without arguments nothing is filled and no listeners or lifecycle observer are set.
        if (arguments == null) {
            return;
        }
        certConfig = arguments.getParcelable(KEY_CONFIG);
        certStyle = arguments.getParcelable(KEY_STYLE);
        certBean = arguments.getParcelable(KEY_BEAN);
        TextView themeTv = view.findViewById(R.id.tvTheme);
        themeTv.setText(certBean.getTheme());
        TextView authorTv = view.findViewById(R.id.tvAuthor);
        authorTv.setText(certBean.getAuthor());
        TextView algorithmTv = view.findViewById(R.id.tvAlgorithm);
        algorithmTv.setText(certBean.getAlgorithm());
        TextView fingerprintTv = view.findViewById(R.id.tvFingerprint);
        fingerprintTv.setText(certBean.getFingerprint());
        TextView leftBtn = view.findViewById(R.id.dialog_common_left_btn);
        TextView rightBtn = view.findViewById(R.id.dialog_common_right_btn);
        TextView warnTv = view.findViewById(R.id.cert_verify_cert_fail);
        View replaceCertTryLayout = view.findViewById(R.id.cert_replace_cert_try);
        View leftBtnLeft = view.findViewById(R.id.cert_click_accept_warn_continue);
        errorCode = arguments.getString(KEY_CODE);
        // Code 3001 takes its texts from the hooks. 3003 hides the same layouts but uses fixed
        // replace/cancel labels and its own warning. Any other code, null included, offers
        // accept-and-continue and replace and shows both extra layouts.
        if (TextUtils.equals(errorCode, String.valueOf(3001))) {
            leftBtn.setText(getLeftButtonText());
            rightBtn.setText(getRightButtonText());
            warnTv.setText(getMessageText());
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
        // Registered last; removed either in dismissAndCallback or in onActivityDestroy.
        registerActivityDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // Removing the observer first stops this from running again; dismissAllowingStateLoss is
        // needed because the host may already have saved its state.
        unregisterActivityDestroy();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) {
            dismissAllowingStateLoss();
        }
        // The cancel listener fires here even if the dialog was already gone.
        if (mCancelListener != null) {
            mCancelListener.cancelCallBack();
        }
    }

    /**
     * 单击左侧按钮
     *
     * @param v 被点击的视图
     */
    public void onClickLeftBtn(View v) {
        // Outside 3001 and 3003 the left button accepts the certificate into CrlUtil's accept
        // directory and reports the result to the positive listener; for those two codes it starts
        // replacement.
        if (!TextUtils.equals(errorCode, String.valueOf(3001))
                && !TextUtils.equals(errorCode, String.valueOf(3003))) {
            boolean isAcceptCertSuccess = CrlUtil.addAcceptCerts(certBean, CrlUtil.getAcceptDir());
            if (getPositiveListener() != null) {
                getPositiveListener().positiveCallback(isAcceptCertSuccess);
            }
        } else {
            replaceCert();
        }
        // Each left-click outcome ends here, so the cancel listener fires after an accept too.
        dismissAndCallback();
    }

    private void registerActivityDestroy() {
        FragmentActivity activity = getActivity();
        // Only AppCompatActivity hosts are observed; for other hosts destroy handling is skipped
        // and unregistering does nothing.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().addObserver(this);
        }
    }

    private void unregisterActivityDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).getLifecycle().removeObserver(this);
        }
    }

    /**
     * 单击右侧按钮
     *
     * @param v 被点击的视图
     */
    public void onClickRightBtn(View v) {
        // For 3001 and 3003 the right button carries the cancel label and just closes; otherwise
        // it carries the replace label.
        if (!TextUtils.equals(errorCode, String.valueOf(3001))
                && !TextUtils.equals(errorCode, String.valueOf(3003))) {
            replaceCert();
        }
        dismissAndCallback();
    }
}
