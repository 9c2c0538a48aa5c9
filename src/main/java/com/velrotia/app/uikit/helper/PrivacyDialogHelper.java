/*
 * Shows a consent dialog whose sentence is built from five strings, with the second and fourth
 * pieces coloured and clickable. Clicking a link reports type 1 (privacy) or 0 (user agreement) to
 * the SpanClickListener. The dialog cannot be cancelled and has two buttons. Agree runs the
 * caller's action and dismisses the dialog. Exit either dismisses and calls the DismissCallback
 * or, when none is set, finishes the activity. The fragment manager used to show the dialog is
 * kept for getFragmentManager.
 */
package com.velrotia.app.uikit.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import app.dialog2.TextContentDialog;

/**
 * 隐私Dialog辅助类
 */
public class PrivacyDialogHelper {

    /**
     * Read by both spans at click time, so setting it after the dialog is shown still takes
     * effect.
     */
    private SpanClickListener listener2;
    /**
     * Null until showDialog runs.
     */
    private FragmentManager fragmentManager;

    /**
     * 隐私协议链接和用户协议链接的样式构建
     */
    private final ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (listener2 != null) {
                // Type 1 marks the privacy link, matching the codes in SpanClickListener.
                listener2.onSpanClick(1);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The paint's link colour replaces the default style, and the underline is turned off.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    };

    private final ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (listener2 != null) {
                // Type 0 marks the user agreement link.
                listener2.onSpanClick(0);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    };
    
    /**
     * 用户协议或隐私协议点击监听器
     */
    public interface SpanClickListener {
        /**
         * 点击协议超链接，type=0为用户协议，type=1为隐私协议
         * @param type 协议类型
         */
        void onSpanClick(int type);
    }

    /**
     * When set, the exit button no longer finishes the activity.
     */
    private DismissCallback dismissCallback;

    /**
     * Dialog消失回调
     */
    public interface DismissCallback {
        /**
         * Dialog消失回调
         */
        void onDismiss();
    }

    /**
     * 隐私链接点击监听器
     */
    public interface LinkActionListener {
        /**
         * 点击隐私链接
         *
         * @param context context
         * @param url     链接
         * @param type    类型
         */
        void onLinkAction(@NonNull Context context, String url, int type);
    }

    /**
     * 显示隐私政策弹窗
     *
     * @param activity    上下文
     * @param linkTxt     隐私句文本
     * @param res         隐私文本资源
     * @param agreeAction 同意后需要执行的操作
     */
    public void showPrivacyDialog(@NonNull FragmentActivity activity, String linkTxt, Resources res,
        @NonNull View.OnClickListener agreeAction) {
        // Takes its strings from the given Resources; the overload below reads the same ids
        // through Kits.
        showDialog(activity, buildPrivacyText(linkTxt, res.getString(R.string.uikit_privacy),
                res.getString(R.string.uikit_agree_app_privacy), res.getString(R.string.user_agreement),
                res.getString(R.string.uikit_terms_period)), res.getString(R.string.uikit_exit_app),
            res.getString(R.string.uikit_agree), agreeAction);
    }

    /**
     * 显示隐私政策弹窗
     *
     * @param activity    上下文
     * @param linkTxt     隐私句文本
     * @param agreeAction 同意后需要执行的操作
     */
    public void showPrivacyDialog(@NonNull FragmentActivity activity, String linkTxt,
        @NonNull View.OnClickListener agreeAction) {
        showDialog(activity,
                buildPrivacyText(linkTxt, Kits.getString(R.string.uikit_privacy),
                        Kits.getString(R.string.uikit_agree_app_privacy),
                        Kits.getString(R.string.user_agreement),
                        Kits.getString(R.string.uikit_terms_period)),
                Kits.getString(R.string.uikit_exit_app),
                Kits.getString(R.string.uikit_agree),
            agreeAction);
    }

    /**
     * 设置监听器
     */
    public void setListener(SpanClickListener listener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if (listener != null) {
            this.listener2 = listener;
        }
    }

    /**
     * 设置Dialog消失回调
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Offsets come from the lengths of the concatenated prefixes. For example, linkTxt "ab", txt1
     * "cde", txt2 "f" and txt3 "gh" put the privacy range at [2,5) and the agreement range at
     * [6,8). txt2 and txt4 stay plain. linkTxt must be non-null, because its length is read.
     */
    private SpannableStringBuilder buildPrivacyText(String linkTxt, String txt1, String txt2,
        String txt3, String txt4) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int colorLinkTxt = Kits.getColor(R.color.dp_color_accent);
        ssb.append(linkTxt);
        ssb.append(txt1);
        ssb.append(txt2);
        ssb.append(txt3);
        ssb.append(txt4);
        // Colour spans cover exactly the same two ranges as the click spans, so the coloured text
        // is the clickable text.
        applyColorSpan(ssb, colorLinkTxt, linkTxt.length(), (linkTxt + txt1).length());
        applyColorSpan(ssb, colorLinkTxt, (linkTxt + txt1 + txt2).length(),
            (linkTxt + txt1 + txt2 + txt3).length());
        applyPrivacySpan(ssb, linkTxt.length(), (linkTxt + txt1).length());
        applyAgreementSpan(ssb, (linkTxt + txt1 + txt2).length(),
            (linkTxt + txt1 + txt2 + txt3).length());
        return ssb;
    }

    private void applyPrivacySpan(SpannableStringBuilder ssb, int start, int end) {
        // With exclusive-exclusive flags, text inserted at either edge is not taken into the link.
        ssb.setSpan(privacySpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyColorSpan(SpannableStringBuilder ssb, int color, int start, int end) {
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applyAgreementSpan(SpannableStringBuilder ssb, int start, int end) {
        ssb.setSpan(agreementSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showDialog(FragmentActivity activity, SpannableStringBuilder ssb,
        String exitAppTxt, String agreeTxt, View.OnClickListener agreeAction) {
        // The dialog gets an empty title and the spannable text as its content.
        TextContentDialog textDialog = TextContentDialog.ofTitleAndContent("", ssb);
        // With cancelling turned off, the two buttons are left as the way to close the dialog.
        textDialog.setCancelable(false);
        textDialog.buttonSetting(buttons -> {
            // With a callback, the dialog is dismissed before the callback runs; without one, the
            // activity is finished and then the dialog is dismissed.
            buttons.appendFlatButton(2, exitAppTxt, v -> {
                if (dismissCallback != null) {
                    textDialog.dismiss();
                    dismissCallback.onDismiss();
                } else {
                    activity.finish();
                    textDialog.dismiss();
                }
            });
            buttons.appendBottomRightButton(0, agreeTxt, v -> {
                // The caller's action runs with the clicked view before the dialog closes.
                agreeAction.onClick(v);
                textDialog.dismiss();
            });
        });
        // The assignment keeps the activity's manager so getFragmentManager returns it after
        // showing.
        textDialog.show(fragmentManager = activity.getSupportFragmentManager());
    }
}
