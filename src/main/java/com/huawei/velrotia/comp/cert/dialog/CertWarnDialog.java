/*
 * Shows a certificate's theme, author, algorithm and fingerprint in a full-screen dialog and
 * offers two actions whose labels and effects depend on the code string passed under "KEY_CODE"
 * ("3001", "3003" or anything else). initView reads the arguments and finds the views.
 * chooseButtonStyle then wires either the combined button bar or the two text buttons,
 * configCommonView sets the message and hint rows, and the fragment registers as an observer of
 * the host activity's lifecycle. Each built-in click path ends in dismissAndCallback, which
 * unregisters the observer, dismisses and fires the cancel listener. If the activity is destroyed
 * first, onActivityDestroy does the same cleanup instead.
 */
package com.huawei.velrotia.comp.cert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import button.ButtonItem;

/**
 * 证书警告，包含过期，揭销，校验失败的真实流程.
 *
 */
public class CertWarnDialog extends BaseDialogFragment implements LifecycleObserver {
    /**
     * EXPIRE_FINGERPRINT 过期证书指纹的存储键
     */
    public static final String EXPIRE_FINGERPRINT = "EXPIRE_FINGERPRINT";
    /**
     * Packages for which the combined bar wins when the layout has both button containers; the
     * match is an exact comparison with Kits.getPackageName().
     */
    private static final String[] USE_COMBINE_BUTTON_PACKAGES = {
        "com.huawei.smartpvms"
    };
    /**
     * Read from "KEY_BEAN"; it fills the detail rows, is added to the accepted set on the default
     * left path, and its fingerprint is stored on the 3001 right path.
     */
    private CertBean mCertBean;
    /**
     * Passed to CertManager when opening the replacement flow; it also supplies the accept
     * directory for the default left path.
     */
    private CertConfig mCertConfig;
    private CertStyle mCertStyle;
    /**
     * Compared as text with "3001" and "3003"; any other value, null included, takes the default
     * branch in every method.
     */
    private String mErrorCode;
    /**
     * Either container may be absent when a caller-supplied layout is used, which is why
     * chooseButtonStyle checks both for null.
     */
    private LinearLayout mBottomLinearLayout;
    private DPCombineButton mDPCombineButton;

    /**
     * These two hint rows are visible only for codes other than 3001 and 3003.
     */
    private View certTryView;
    private View clickAcceptView;
    private TextView verifyCertView;
    private TextView leftBtn;
    private TextView rightBtn;


    /**
     * The style is set in the constructor so it is in place before the dialog is created.
     */
    public CertWarnDialog() {
        super();
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    /**
     * If both containers exist, the package check decides. If only one exists, that one is used.
     * With neither, text-button setup still runs when a text button was found, and with no buttons
     * at all no listener is set.
     */
    private void chooseButtonStyle() {
        if (Objects.nonNull(mBottomLinearLayout) && Objects.nonNull(mDPCombineButton)) {
            if (isSupportCombineButtonStyle()) {
                useCombineButtonStyle();
            } else {
                useTextButtonStyle();
            }
        } else if (Objects.nonNull(mBottomLinearLayout)) {
            useTextButtonStyle();
        } else if (Objects.nonNull(mDPCombineButton)) {
            useCombineButtonStyle();
        } else if (Objects.nonNull(leftBtn) || Objects.nonNull(rightBtn)) {
            useTextButtonStyle();
        }
    }

    /**
     * All three views are used without null checks, so any custom layout must contain them.
     */
    private void configCommonView() {
        if (TextUtils.equals(mErrorCode, String.valueOf(3001))) {
            verifyCertView.setText(R.string.cmp_cert_cert_expired_replace);
            certTryView.setVisibility(View.GONE);
            clickAcceptView.setVisibility(View.GONE);
        } else if (TextUtils.equals(mErrorCode, String.valueOf(3003))) {
            certTryView.setVisibility(View.GONE);
            clickAcceptView.setVisibility(View.GONE);

            verifyCertView.setText(R.string.cmp_cert_revoke_cert_retry);
        } else {
            verifyCertView.setText(R.string.cmp_cert_verify_cert_fail);
            certTryView.setVisibility(View.VISIBLE);
            clickAcceptView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Labels and order match useTextButtonStyle, and the lambdas call the same handlers, so both
     * styles behave alike; for example "3003" yields replace then cancel.
     */
    private List<ButtonItem> createCombineButtonList() {
        List<ButtonItem> list = new ArrayList<>();
        if (TextUtils.equals(mErrorCode, String.valueOf(3001))) {
            if (isFusionSolar()) {
                list.add(new ButtonItem(2, getResources().getText(R.string.cancel),
                    view -> onClickLeftBtn(view)));
                list.add(new ButtonItem(4, getResources().getText(R.string.cmp_cert_accept_warn_continue),
                    view -> onClickRightBtn(view)));
            } else {
                list.add(new ButtonItem(2, getResources().getText(R.string.cmp_cert_replaceCert),
                    view -> onClickLeftBtn(view)));
                list.add(new ButtonItem(2, getResources().getText(R.string.cancel),
                    view -> onClickRightBtn(view)));
            }
        } else if (TextUtils.equals(mErrorCode, String.valueOf(3003))) {
            list.add(new ButtonItem(2, getResources().getText(R.string.cmp_cert_replaceCert),
                view -> onClickLeftBtn(view)));
            list.add(new ButtonItem(2, getResources().getText(R.string.cancel),
                view -> onClickRightBtn(view)));
        } else {
            // The first argument is 4 rather than 2 here only when isFusionSolar() is true.
            list.add(new ButtonItem(
                isFusionSolar() ? 4 : 2,
                getResources().getText(R.string.cmp_cert_accept_warn_continue), view -> onClickLeftBtn(view)));
            list.add(new ButtonItem(2, getResources().getText(R.string.cmp_cert_replaceCert),
                view -> onClickRightBtn(view)));
        }
        return list;
    }

    /**
     * The observer is removed first so a later activity ON_DESTROY cannot fire the cancel listener
     * a second time; the cancel listener runs even after a custom left or right callback.
     */
    private void dismissAndCallback() {
        unregisterActivityDestroy();
        dismiss();
        if (mCancelListener != null) {
            mCancelListener.cancelCallBack();
        }
    }

    private boolean isFusionSolar() {
        return "com.huawei.smartpvms".equals(Kits.getPackageName());
    }

    private boolean isSupportCombineButtonStyle() {
        return Arrays.asList(USE_COMBINE_BUTTON_PACKAGES).contains(Kits.getPackageName());
    }

    /**
     * A caller's left listener replaces all built-in behaviour, but the dialog still dismisses and
     * the cancel callback still fires. Otherwise, 3001 with a matching package only closes; 3001
     * or 3003 opens the replacement flow; any other code adds the certificate to the accepted set
     * and passes the boolean result to the positive listener.
     */
    private void onClickLeftBtn(View view) {
        if (mLeftListener != null) {
            mLeftListener.leftCallBack();
        } else {
            // Falls back to the application context when the fragment is detached.
            Context context = getContext();
            if (context == null) {
                context = BaseApp.getContext();
            }
            if (TextUtils.equals(mErrorCode, String.valueOf(3001)) && isFusionSolar()) {
                dismissAndCallback();
                // The return prevents the dismissAndCallback at the end from running a second
                // time.
                return;
            } else if (TextUtils.equals(mErrorCode, String.valueOf(3001))
                || TextUtils.equals(mErrorCode, String.valueOf(3003))) {
                CertManager.getInstance().turnReplaceCert(context, mCertConfig, mCertStyle);
            } else {
                // 点击继续访问回调
                boolean isW3 = CertManager.getInstance().addAcceptCerts(mCertBean, mCertConfig.getAcceptDir());
                PositiveListener positiveListener = getPositiveListener();
                if (positiveListener != null) {
                    positiveListener.positiveCallback(isW3);
                }
            }
        }
        dismissAndCallback();
    }

    /**
     * A caller's right listener is called before dismissing, and the method returns early so the
     * cleanup runs once. Without a listener, 3001 with a matching package records the fingerprint,
     * codes other than 3001 and 3003 open the replacement flow, and 3001 and 3003 otherwise just
     * close.
     */
    private void onClickRightBtn(View view) {
        if (mRightListener != null) {
            mRightListener.rightCallBack();
            dismissAndCallback();
            return;
        } else {
            Context context = getContext();
            if (context == null) {
                context = BaseApp.getContext();
            }
            if (TextUtils.equals(mErrorCode, String.valueOf(3001)) && isFusionSolar()) {
                // 记录过期指纹
                String getFingerprintStr =
                    SharedPreferencesUtils.getInstances().getString(EXPIRE_FINGERPRINT, " ");
                if (!getFingerprintStr.contains(mCertBean.getFingerprint())) {
                    getFingerprintStr = mCertBean.getFingerprint() + " ";
                }
                SharedPreferencesUtils.getInstances().putString(EXPIRE_FINGERPRINT, getFingerprintStr);
            }

            if (TextUtils.equals(mErrorCode, String.valueOf(3001))
                || TextUtils.equals(mErrorCode, String.valueOf(3003))) {
            } else {
                CertManager.getInstance().turnReplaceCert(context, mCertConfig, mCertStyle);
            }
        }
        dismissAndCallback();
    }

    /**
     * Only AppCompatActivity hosts are observed; under any other host, activity destruction is not
     * handled here.
     */
    private void registerActivityDestroy() {
        FragmentActivity activity = getActivity();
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

    private void useCombineButtonStyle() {
        mDPCombineButton.setButtons(createCombineButtonList());
        if (Objects.nonNull(mBottomLinearLayout)) {
            mBottomLinearLayout.setVisibility(View.GONE);
        }
        if (Objects.nonNull(mDPCombineButton)) {
            mDPCombineButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * leftBtn and rightBtn are used unguarded, so this path needs both views in the layout.
     */
    private void useTextButtonStyle() {
        if (Objects.nonNull(mBottomLinearLayout)) {
            mBottomLinearLayout.setVisibility(View.VISIBLE);
        }
        if (Objects.nonNull(mDPCombineButton)) {
            mDPCombineButton.setVisibility(View.GONE);
        }

        if (TextUtils.equals(mErrorCode, String.valueOf(3001)) && isFusionSolar()) {
            leftBtn.setText(R.string.cancel);
            rightBtn.setText(R.string.cmp_cert_accept_warn_continue);
        } else if (TextUtils.equals(mErrorCode, String.valueOf(3001))) {
            leftBtn.setText(R.string.cmp_cert_replaceCert);
            rightBtn.setText(R.string.cancel);
        } else if (TextUtils.equals(mErrorCode, String.valueOf(3003))) {
            leftBtn.setText(R.string.cmp_cert_replaceCert);
            rightBtn.setText(R.string.cancel);
        } else {
            leftBtn.setText(R.string.cmp_cert_accept_warn_continue);
            rightBtn.setText(R.string.cmp_cert_replaceCert);
        }

        leftBtn.setOnClickListener(this::onClickLeftBtn);
        rightBtn.setOnClickListener(this::onClickRightBtn);
    }

    /**
     * A nonzero "LAYOUT_ID" argument overrides the default layout; zero or a missing bundle falls
     * back to the default.
     */
    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getInt("LAYOUT_ID") != 0) {
            return bundle.getInt("LAYOUT_ID");
        }
        return R.layout.cert_dialog_cert_warn;
    }

    /**
     * With no arguments, it returns after sizing the window, leaving layout defaults, no click
     * listeners and no lifecycle observer. mErrorCode is read before chooseButtonStyle and
     * configCommonView because both branch on it.
     */
    @Override
    public void initView(View view) {
        initWindow();
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mCertBean = arguments.getParcelable("KEY_BEAN");
        mCertConfig = arguments.getParcelable("KEY_CONFIG");
        mCertStyle = arguments.getParcelable("KEY_STYLE");

        TextView textView = view.findViewById(R.id.tvTheme);
        textView.setText(mCertBean.getTheme());

        TextView textView2 = view.findViewById(R.id.tvAuthor);
        textView2.setText(mCertBean.getAuthor());

        TextView textView3 = view.findViewById(R.id.tvAlgorithm);
        textView3.setText(mCertBean.getAlgorithm());

        TextView textView4 = view.findViewById(R.id.tvFingerprint);
        textView4.setText(mCertBean.getFingerprint());

        mBottomLinearLayout = view.findViewById(R.id.ll_bottom);
        leftBtn = view.findViewById(R.id.dialog_common_left_btn);
        rightBtn = view.findViewById(R.id.dialog_common_right_btn);
        verifyCertView = view.findViewById(R.id.cert_verify_cert_fail);
        certTryView = view.findViewById(R.id.cert_replace_cert_try);
        clickAcceptView = view.findViewById(R.id.cert_click_accept_warn_continue);
        mErrorCode = arguments.getString("KEY_CODE");

        mDPCombineButton = view.findViewById(R.id.dp_combine_button_bottom);

        chooseButtonStyle();
        configCommonView();
        registerActivityDestroy();
    }

    /**
     * 设置窗口铺满且背景透明.
     */
    public void initWindow() {
        // getDialog() can be null when no dialog exists. Otherwise the window is stretched to
        // match the parent and made transparent so the layout draws its own backdrop.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * It runs only while this fragment is still registered. dismissAllowingStateLoss is used
     * because the activity is already going away, and the cancel listener fires even when the
     * dialog was not showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        AppLogger.debug("CertWarnDialog", "CertWarnDialog onActivityDestroy:");
        unregisterActivityDestroy();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dismissAllowingStateLoss();
            }
        }
        if (mCancelListener != null) {
            mCancelListener.cancelCallBack();
        }
    }

}
