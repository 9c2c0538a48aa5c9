/*
 * Dialog that shows certificate details: warning, theme, issuer, fingerprint algorithm and
 * fingerprint value, with a left and a right button. The seven-argument constructor supplies the
 * texts and button callbacks. initView writes the texts into the layout's views and then binds the
 * buttons. Each button runs its own callback when one was given, then dismisses the dialog. With
 * the no-argument constructor every text and callback is null, so the fields show empty and both
 * buttons only close the dialog.
 */
package app.monitor.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;

/**
 * 证书异常弹框
 *
 */
public class CertExceptionDialog extends CommonDialog2 {
    public String warnMessage;
    public String themeMessage;
    public String issuerName;
    public String fingerprintAlgorithm;
    public String fingerprintValue;
    public TextView warnTextView;
    public TextView themeTextView;
    public TextView issuerTextView;
    public TextView fingerprintAlgorithmTextView;
    public TextView fingerprintTextView;

    /**
     * Either listener may be null; the matching button then only dismisses.
     */
    public OnClickListener rightClickListener;
    public OnClickListener leftClickListener;
    /**
     * Looked up in initView and null before then, so bindButtons only works after those lookups.
     */
    public Button rightButton2;
    public Button leftButton;

    /**
     * constructor
     *
     * @param warnMessage            warnMessage
     * @param themeMessage           themeMessage
     * @param issuerName             issuerName
     * @param fingerprintAlgorithm   fingerprintAlgorithm
     * @param fingerprintValue       fingerprintValue
     * @param rightClickListener     rightClickListener
     * @param leftClickListener      leftClickListener
     */
    public CertExceptionDialog(String warnMessage, String themeMessage, String issuerName,
                               String fingerprintAlgorithm, String fingerprintValue,
                               OnClickListener rightClickListener, OnClickListener leftClickListener) {
        this.warnMessage = warnMessage;
        this.themeMessage = themeMessage;
        this.issuerName = issuerName;
        this.fingerprintAlgorithm = fingerprintAlgorithm;
        this.fingerprintValue = fingerprintValue;
        this.rightClickListener = rightClickListener;
        this.leftClickListener = leftClickListener;
    }

    /**
     * All texts and callbacks stay null, so the dialog shows empty fields and both buttons just
     * close it.
     */
    public CertExceptionDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_cert_exception;
    }

    @Override
    public void initView(View view) {
        // The dialog and its window must already exist when initView runs. The transparent
        // background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        warnTextView = view.findViewById(R.id.warn_text);
        themeTextView = view.findViewById(R.id.theme_text);
        issuerTextView = view.findViewById(R.id.Issuer_text);
        fingerprintAlgorithmTextView = view.findViewById(R.id.fingerprint_algorithm);
        fingerprintTextView = view.findViewById(R.id.fingerprint_text);
        rightButton2 = view.findViewById(R.id.dialog_common_right_btn);
        leftButton = view.findViewById(R.id.dialog_common_left_btn);

        // A null String given to setText shows as empty text.
        warnTextView.setText(warnMessage);
        themeTextView.setText(themeMessage);
        issuerTextView.setText(issuerName);
        fingerprintAlgorithmTextView.setText(fingerprintAlgorithm);
        fingerprintTextView.setText(fingerprintValue);
        // Must come after the findViewById calls, since it uses both buttons.
        bindButtons();
    }

    /**
     * bind buttons
     */
    public void bindButtons() {
        rightButton2.setOnClickListener(this::onRightButtonClick);
        leftButton.setOnClickListener(this::onLeftButtonClick);
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still open.
     */
    public final void onRightButtonClick(View view) {
        if (rightClickListener != null) {
            rightClickListener.onClick(view);
        }
        dismiss();
    }

    public final void onLeftButtonClick(View view) {
        if (leftClickListener != null) {
            leftClickListener.onClick(view);
        }
        dismiss();
    }

    /**
     * False both before the dialog is created and after it has been hidden.
     */
    public boolean isShowing2() {
        return getDialog() != null && getDialog().isShowing();
    }
}
