/*
 * Builds a configuration form from un_dialog_input_layout, fills its eleven text fields from a
 * DoMainConfigBean, and shows the form inside a separate ViewDialogFragment rather than showing
 * itself. The constructor does all the inflation and filling. showDialog then adds Cancel and
 * Confirm buttons and adds the fragment through the activity's support FragmentManager. On
 * Confirm, the text in every field at that moment goes to the DialogClick set by setDialogClick,
 * so set the callback before the user can press the button. This class stores nothing; the
 * callback decides what happens to the values.
 */
package com.huawei.torrevia.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;
import com.huawei.torrevia.R;

import app.dialog2.ViewDialogFragment;
import app.log.AppLogger;

/**
 * 输入配置的dialog
 */
public class InputFragmentDialog extends ViewDialogFragment {
    private static final String TAG = "InputFragmentDialog";

    /**
     * The dialog the user actually sees; this object only builds it and wires its buttons.
     */
    private ViewDialogFragment mDialogFragment;
    /**
     * Used to inflate the form and, in showDialog, to reach a FragmentManager when it is an
     * AppCompatActivity.
     */
    private final Context mContext;

    private EditText mDoText;
    private EditText mSupportText;
    private EditText mPortText;
    private EditText mHoupText;
    private EditText mTorreviaInput;
    private EditText mTorreviaInput2;
    private EditText mTorreviaInput3;
    private EditText mTorreviaInput4;
    private EditText mTorreviaLoginUrlText;
    private EditText mTorreviaLoginRegexText;
    private EditText mTorreviaLoginReplacementText;

    /**
     * May be null, and then every field starts empty.
     */
    private final DoMainConfigBean mConfigBean;
    private DialogClick onConfirmClick;

    public InputFragmentDialog(Context context, DoMainConfigBean configBean) {
        mContext = context;
        mConfigBean = configBean;
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the whole view can be handed to
        // ViewDialogFragment.newInstance below.
        View view = LayoutInflater.from(context).inflate(R.layout.un_dialog_input_layout, null);
        mDoText = view.findViewById(R.id.domain_input);
        mHoupText = view.findViewById(R.id.houp_input);
        mSupportText = view.findViewById(R.id.support_input);
        mPortText = view.findViewById(R.id.port_input);
        mTorreviaInput = view.findViewById(R.id.torrevia_input);
        mTorreviaInput2 = view.findViewById(R.id.torrevia_input2);
        mTorreviaInput3 = view.findViewById(R.id.torrevia_input3);
        mTorreviaInput4 = view.findViewById(R.id.torrevia_input4);
        mTorreviaLoginUrlText = view.findViewById(R.id.torrevia_login_url);
        mTorreviaLoginRegexText = view.findViewById(R.id.torrevia_login_regex);
        mTorreviaLoginReplacementText = view.findViewById(R.id.torrevia_login_replacement);
        // Fields are filled in a different order from the one onClick uses; each setText targets
        // its own field by id, so the order does not matter here.
        if (mConfigBean != null) {
            mDoText.setText(mConfigBean.getDoMain());
            mSupportText.setText(mConfigBean.getSupport());
            mHoupText.setText(mConfigBean.getDestUri());
            // The port is shown as its decimal text, so 8080 becomes "8080".
            mPortText.setText(String.valueOf(mConfigBean.getPort()));
            mTorreviaInput.setText(mConfigBean.getTorrevia());
            mTorreviaInput2.setText(mConfigBean.getBetaUrl());
            mTorreviaInput3.setText(mConfigBean.getPublishUrl());
            mTorreviaInput4.setText(mConfigBean.getRedirectUrl());
            mTorreviaLoginUrlText.setText(mConfigBean.getUrl());
            mTorreviaLoginRegexText.setText(mConfigBean.getRegex());
            mTorreviaLoginReplacementText.setText(mConfigBean.getReplacement());
        }

        mDialogFragment = ViewDialogFragment.newInstance(view, Kits.getString(R.string.torrevia_test_tips), false);
    }

    /**
     * 设置Dialog回调
     *
     * @param dialogClick 回调事件
     */
    public void setDialogClick(DialogClick dialogClick) {
        // Replaces any earlier callback; with null, Confirm only dismisses the dialog.
        this.onConfirmClick = dialogClick;
    }

    /**
     * showDialog
     */
    public void showDialog() {
        if (mDialogFragment == null) {
            return;
        }

        // 设置默认的底部按钮，确定 取消
        mDialogFragment.buttonSetting(dialogInterface -> {
            dialogInterface.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                    view -> {
                        AppLogger.info(TAG, "show user click cancel button.");
                        // Cancel never calls the callback, so any edits are dropped.
                        mDialogFragment.dismissAllowingStateLoss();
                    });
            dialogInterface.appendBottomRightButton(2,
                    Kits.getString(R.string.uikit_confirm), view -> {
                        if (onConfirmClick != null) {
                            // The port goes second although its field is filled fourth above, and
                            // it stays raw text the receiver must parse; empty fields arrive as
                            // empty strings, not null.
                            onConfirmClick.onClick(
                                    mDoText.getText().toString(),
                                    mPortText.getText().toString(),
                                    mHoupText.getText().toString(),
                                    mSupportText.getText().toString(),
                                    mTorreviaInput.getText().toString(),
                                    mTorreviaInput2.getText().toString(),
                                    mTorreviaInput3.getText().toString(),
                                    mTorreviaInput4.getText().toString(),
                                    mTorreviaLoginUrlText.getText().toString(),
                                    mTorreviaLoginRegexText.getText().toString(),
                                    mTorreviaLoginReplacementText.getText().toString()
                            );
                        }
                        // The dialog closes after the callback returns, and also when no callback
                        // was set.
                        mDialogFragment.dismiss();
                    });
        });
        // With cancelling turned off, only the two buttons close the dialog.
        mDialogFragment.setCancelable(false);
        // For any other context type, nothing is shown and no error is raised.
        if (mContext instanceof AppCompatActivity) {
            FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where a plain commit would throw.
            fm.beginTransaction().add(mDialogFragment, "dialogFragment").show(mDialogFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Dialog回调
     */
    public interface DialogClick {
        /**
         * 确定点击事件
         *
         * @param domain 域名
         * @param port 端口
         * @param destUri houp
         * @param support  support
         * @param torreviaInput torrevia_input
         * @param torreviaInputBeta torrevia_input_beta
         * @param torreviaInputProduct torrevia_input_product
         * @param torreviaInput4 torrevia_input4
         * @param startUrl startUrl
         * @param regex regex
         * @param replacement replacement
         */
        void onClick(String domain, String port, String destUri,
                     String support, String torreviaInput,
                     String torreviaInputBeta, String torreviaInputProduct,
                     String torreviaInput4, String startUrl, String regex, String replacement);
    }
}
