/*
 * Static helpers that build and show the app's dialogs: text dialogs with cancel and confirm
 * buttons, single-choice lists, action dialogs, and a certificate warning with accept or replace
 * paths. Each public show method creates a dialog and sets its buttons through a buttonSetting
 * callback that runs a private setup method. It then shows the dialog on the given FragmentManager
 * or activity. Click handlers dismiss the dialog and, where one is supplied, pass the clicked View
 * to the caller's listener. The certificate flow branches on the error code string: 3003 offers
 * replacement, 3002 saves the certificate to the accept directory, and other codes save it to the
 * overdue directory.
 */
package ixvelia;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.connect.ServiceFacade;
import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import app.login.helper.CertConfigProvider;
import app.site.hm.CertDetailFragment;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.StringAppender;

import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import ui.dialog2.ActionDialog;

import upgrade2.DialogParams;

public class DialogHelper {
    /**
     * Log tag used by showCertExpireDialog and saveCertByResult.
     */
    public static final String TAG = "DialogUtils";

    public static void showDefaultDialog(String title, CharSequence message, View.OnClickListener listener,
                                        @NonNull FragmentManager fragmentManager) {
        // Right button type 2 makes this the same non-cancelable cancel and confirm dialog that
        // showConfirmDialog builds.
        showConfirmDialog(title,message,listener, 2,fragmentManager);
    }

    public static void showMessageDialogNoTitle(CharSequence message, String btnTxt,
                                               View.OnClickListener listener,
                                               @NonNull FragmentManager fragmentManager) {
        ActionDialog confirmDialog = new ActionDialog("",message,btnTxt, listener);
        // Unlike showMessageDialog, this marks the dialog non-cancelable, so the dialog closes
        // only through its own button handling.
        confirmDialog.setCancelable(false);
        confirmDialog.show(fragmentManager);
    }
    public static void showDialogFromParams(@NonNull DialogParams params, @NonNull FragmentManager fragmentManager) {
        // Cancelability comes from params, which is true unless it was set otherwise. Blank button
        // texts fall back to stock strings in setupDialogButtons.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent(params.getTitle(),  params.getMessage());
        dialog.buttonSetting((buttons) -> setupDialogButtons(params, dialog, buttons));
        dialog.setCancelable(params.isCancelable());
        dialog.show(fragmentManager);
    }

    public static void showCertExpireDialog(CertException certException, BaseActivity baseActivity,
                                                   View.OnClickListener listener) {
        // If either argument is null, the method only logs and shows nothing. Otherwise listener
        // runs only after the right button is pressed for a code other than 3003.
        if (certException == null || baseActivity == null) {
            AppLogger.error(TAG, "getConnectCertExpireDialog certException: " + certException + " baseActivity: " + baseActivity);
            return;
        }
        CertBean certBean = certException.getCertBean();
        String errorCodeNew = certException.getErrorCode();
        CertDetailFragment certDialog = new CertDetailFragment(certBean, errorCodeNew);

        String cancel = getCertCancelText(errorCodeNew);

        String sure = getCertConfirmText(errorCodeNew);
        certDialog.buttonSetting(
                buttonSetting -> setupCertExpireButtons(cancel, errorCodeNew, baseActivity, certDialog, sure,
                        certBean, listener, buttonSetting));

        // Shown through the activity under the tag cert_expire_dialog rather than through a
        // FragmentManager.
        baseActivity.showDialogFragment(certDialog, "cert_expire_dialog");
    }

    public static String getCertConfirmText(String errorCodeNew) {
        // Right button label: 3001 gives OK and 3003 gives Cancel, because for 3003 that button
        // only dismisses. Any other code, null included, gives the accept-and-continue warning
        // text.
        if (TextUtils.equals(errorCodeNew, "3001")) {
            return Kits.getString(R.string.uikit_ok);
        }

        if (TextUtils.equals(errorCodeNew, "3003")) {
            return Kits.getString(R.string.cancel);
        }

        return Kits.getString(R.string.cmp_cert_accept_warn_continue);
    }

    public static String getCertCancelText(String errorCodeNew) {
        // Left button label: 3003 gives the replace-certificate text, since for that code the left
        // button starts replacement. Every other code gives Cancel.
        if (TextUtils.equals(errorCodeNew, "3001")) {
            return Kits.getString(R.string.uikit_cancel);
        }

        if (TextUtils.equals(errorCodeNew, "3003")) {
            return Kits.getString(R.string.cmp_cert_replaceCert);
        }

        return Kits.getString(R.string.uikit_cancel);
    }

    public static void turnReplaceCert2(BaseActivity baseActivity) {
        // The login type comes from the active connector through the two mappers. A null
        // connector, or a null result at either mapping step, yields an empty string.
        String currentLoginType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
        CertConfig certConfig = CertConfigProvider.createCertConfig();
        boolean isChargeOne = "charge_one".equals(currentLoginType);
        // Only the login type charge_one uses the call without a CertStyle; every other type, the
        // empty string included, passes a new default CertStyle.
        if (isChargeOne) {
            CertManager.getInstance().turnReplaceCert(baseActivity, certConfig);
        } else {
            CertManager.getInstance().turnReplaceCert(baseActivity, certConfig, new CertStyle());
        }
    }

    public static void showChoiceDialog(String title, LinkedHashMap<String, String> valueMap, String curValue,
                                                      @NonNull FragmentManager fragmentManager,
                                                      Function<String, String> selectListener) {
        // Same as showSingleChoiceDialog with null descriptions, so the items show their labels
        // only.
        showSingleChoiceDialog(title,valueMap,curValue,fragmentManager,selectListener,null);
    }

    public static void showSingleChoiceDialog(String title, LinkedHashMap<String, String> valueMap, String curValue,
                                            @NonNull FragmentManager fragmentManager,
                                            Function<String, String> selectListener,
                                            List<String> descriptions) {
        // Map keys are what selectListener receives, and map values are the labels shown, both in
        // insertion order. A null title becomes empty, and a null or empty map shows nothing.
        if (title == null) {
            title = "";
        }
        if (valueMap == null || valueMap.isEmpty()) {
            return;
        }
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> descriptionList = descriptions;
        int[] curPos = {0};
        valueMap.forEach((key, value) -> addChoiceEntry(keys, values, key, value));
        // indexOf gives -1 when curValue is not among the keys, so the first item is selected. For
        // example, keys [a, b, c] with curValue b selects 1, and with curValue z selects 0.
        curPos[0] = Math.max(keys.indexOf(curValue), 0);
        SingleChoiceDialog choiceDialog;
        // Descriptions are used only when the list is non-empty and its size equals the map's
        // size. For example, 3 entries with 2 descriptions fall back to plain items.
        if (!Kits.isEmpty(descriptionList) && CollectionUtil.getSize(valueMap) == CollectionUtil.getSize(descriptionList)) {
            choiceDialog = SingleChoiceDialog.ofItemsWithDescriptions(title, values, descriptionList);
        } else {
            choiceDialog = SingleChoiceDialog.ofItems(title, values);
        }
        // The dialog reports a list index, and applyChoiceSelection maps it back to the key at
        // that position.
        choiceDialog.setSelectionListener((idx) -> applyChoiceSelection(selectListener, keys, idx));
        // The cancel button only dismisses, and selectListener is not called.
        choiceDialog.setButton(Kits.getString(R.string.cancel),
                new ListDismissListener(choiceDialog));
        choiceDialog.setSelectedIndex(curPos[0]);
        choiceDialog.show(fragmentManager);
    }

    public static void showMessageDialog(String title, CharSequence message, String btnTxt,
                                           View.OnClickListener listener,
                                           @NonNull FragmentManager fragmentManager) {
        // Single-button action dialog; unlike showMessageDialogNoTitle, this does not call
        // setCancelable.
        new ActionDialog(title, message,btnTxt, listener)
                .show(fragmentManager);
    }

    public static void showActionDialog(@NonNull DialogParams params, @NonNull FragmentManager fragmentManager) {
        new ActionDialog(params).show(fragmentManager);
    }

    private static String getConfirm() {
        return Kits.getString(R.string.uikit_confirm);
    }

    private static void dismissCommonDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void ofTitleAndContentWithListener(String title, CharSequence message, String ok, View.OnClickListener listener, @NonNull FragmentManager fragmentManager) {
        // Non-cancelable text dialog with a stock cancel button and a right button labeled ok. The
        // right button dismisses first, then calls listener if it is non-null.
        TextContentDialog commonDialog = TextContentDialog.ofTitleAndContent(title, message);
        commonDialog.setCancelable(false);
        commonDialog.buttonSetting(buttonSetting -> setupCancelOkButtons(commonDialog, ok, listener, buttonSetting))
                .show(fragmentManager);
    }

    private static void handleCertDialogClick(CertDetailFragment certDialog, String errorCodeNew, CertBean certBean, View.OnClickListener listener, View view) {
        // Right button of the certificate dialog. For 3003 it only dismisses. For any other code
        // it saves the certificate, then calls listener, so the listener runs after addCertToPath
        // has returned.
        certDialog.dismiss();
        if (!TextUtils.equals(errorCodeNew, "3003")) {
            saveCertByResult(certBean, errorCodeNew);
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    /**
     * 替换证书
     */
    public static void turnReplaceCert(String errorCode, BaseActivity baseActivity) {
        // Starts certificate replacement only for codes 3001 and 3003; any other code, including
        // null, does nothing.
        if (TextUtils.equals(errorCode, "3001")
                || TextUtils.equals(errorCode, "3003")) {
            turnReplaceCert2(baseActivity);
        }
    }

    private static void handleCertReplaceClick(String errorCodeNew, BaseActivity baseActivity, CertDetailFragment certDialog, View view) {
        // Left button of the certificate dialog: for 3003 it starts replacement before dismissing,
        // and for any other code it only dismisses.
        if (TextUtils.equals(errorCodeNew, "3003")) {
            turnReplaceCert(errorCodeNew, baseActivity);
        }
        certDialog.dismiss();
    }

    /**
     * 保存证书
     */
    public static void saveCertByResult(CertBean certBean, String errorCodeNew) {
        // Code 3002 stores the certificate in the accept directory. Every other code, null
        // included, stores it in the overdue directory. The result of addCertToPath is only
        // logged, so a failed write does not stop the caller.
        if (TextUtils.equals(errorCodeNew, "3002")) {
            boolean acceptResult = FileUtils.addCertToPath(certBean, CrlUtil.getAcceptDir());
            AppLogger.info(TAG, StringAppender.appendBoolean("performDialog addCertToPath res ", acceptResult));
        } else {
            boolean overdueResult = FileUtils.addCertToPath(certBean, CrlUtil.getOverdueDir());
            AppLogger.info(TAG, StringAppender.appendBoolean("performDialog getOverdueDir res ", overdueResult));
        }
    }

    /**
     * Returns true in every case. idx must lie within keys, or keys.get throws; keys and the shown
     * labels were filled in the same order, so index i maps to the i-th key.
     */
    private static Boolean applyChoiceSelection(Function<String, String> selectListener, List<String> keys, Integer idx) {
        if (selectListener != null) {
            selectListener.apply(keys.get(idx));
        }
        return true;
    }

    private static void dismissListDialog(SingleChoiceDialog choiceDialog, View v) {
        choiceDialog.dismiss();
    }

    private static void dismissCommonDialogClick(TextContentDialog dialog, View cancelClickListener) {
        dialog.dismiss();
    }

    private static void dismissListDialogClick(SingleChoiceDialog choiceDialog, View v) {
        choiceDialog.dismiss();
    }

    private static void addChoiceEntry(List<String> keys, List<String> values, String key, String value) {
        // Adding key and value together keeps both lists the same length and in map order, which
        // is what lets a list index map back to a key.
        keys.add(key);
        values.add(value);
    }

    private static void onConfirmDialogClick(TextContentDialog dialog, View.OnClickListener listener, View view) {
        // Dismisses before calling the listener, the same order as onConfirmClick.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private static void onLeftButtonClick(DialogParams params, TextContentDialog dialog, View view) {
        // Unlike the confirm handlers, the caller's listener runs before dismiss. If the listener
        // throws, dismiss is not reached.
        if (params.getLeftListener() != null) {
            params.getLeftListener().onClick(view);
        }
        dialog.dismiss();
    }

    private static void onRightButtonClick(DialogParams params, TextContentDialog dialog, View view) {
        // Same order as the left handler: listener first, then dismiss.
        if (params.getRightListener() != null) {
            params.getRightListener().onClick(view);
        }
        dialog.dismiss();
    }

    private static void onConfirmClick(TextContentDialog dialog, View.OnClickListener listener, View view) {
        // Dismisses first, then calls listener with the clicked view when one was given.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public static void showConfirmDialog(String title, CharSequence message, View.OnClickListener listener, int buttonType, @NonNull FragmentManager fragmentManager) {
        // buttonType applies only to the right confirm button; the left cancel button always uses
        // type 2. The dialog is non-cancelable.
        TextContentDialog commonDialog = TextContentDialog.ofTitleAndContent(title, message);
        commonDialog.setCancelable(false);
        commonDialog.buttonSetting(buttonSettingListener ->
                setupConfirmDialogButtons(commonDialog, listener, buttonType, buttonSettingListener))
                .show(fragmentManager);
    }

    private static void setupCertExpireButtons(String cancel, String errorCodeNew, BaseActivity baseActivity, CertDetailFragment certDialog, String sure, CertBean certBean, View.OnClickListener listener, DPCombineButton buttonSettingListener) {
        // Left flat button: cancel label plus replacement handling. Right button: confirm label
        // plus save-then-listener handling. Both use type 2.
        buttonSettingListener.appendFlatButton(2, cancel, view -> {
                    handleCertReplaceClick(errorCodeNew, baseActivity, certDialog, view);

                }
        ).appendBottomRightButton(2, sure, view -> {
            handleCertDialogClick(certDialog, errorCodeNew, certBean, listener, view);
        });
    }

    private static void setupDialogButtons(DialogParams params, TextContentDialog dialog, DPCombineButton buttonSettingListener) {
        // Empty or missing texts fall back to the stock Cancel and Confirm strings. A button type
        // of -1 is replaced by 2, and any other value is passed through unchanged.
        String leftTxt = Kits.isEmptySting(params.getLeftText())
                ? Kits.getString(R.string.uikit_cancel)
                : params.getLeftText();
        String rightTxt = Kits.isEmptySting(params.getRightText())
                ? Kits.getString(R.string.uikit_confirm)
                : params.getRightText();
        buttonSettingListener.appendFlatButton(2, leftTxt, view ->
                onLeftButtonClick(params, dialog, view));
        buttonSettingListener.appendBottomRightButton(
                params.getButtonType() != -1 ? params.getButtonType() : 2,
                rightTxt,
                view -> onRightButtonClick(params, dialog, view));
    }

    private static void setupConfirmDialogButtons(TextContentDialog dialog, View.OnClickListener listener, int buttonType, DPCombineButton buttonSettingListener) {
        // The cancel button goes through DismissClickListener, which only dismisses; confirm goes
        // through onConfirmClick.
        buttonSettingListener.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                        new DismissClickListener(dialog))
                .appendBottomRightButton(buttonType, getConfirm(), view -> {
                    onConfirmClick(dialog, listener, view);
                });
    }

    private static void setupCancelOkButtons(TextContentDialog dialog, String ok, View.OnClickListener listener, DPCombineButton buttonSettingListener) {
        // The cancel button uses CancelClickListener, which only dismisses the dialog.
        buttonSettingListener.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                        new CancelClickListener(dialog))
                .appendBottomRightButton(2, ok, view -> {
                    onConfirmDialogClick(dialog, listener, view);
                });
    }

    private static void dismissCommonDialogListener(TextContentDialog dialog, View cancelView) {
        dialog.dismiss();
    }


    private static void dismissTextDialogListener(TextContentDialog dialog, View cancelView) {
        dialog.dismiss();
    }


    public static boolean hasNextItem(int idx, int size) {
        // True when idx is a valid index other than the last one. For example, size 3 gives true
        // for 0 and 1 and false for 2, -1 and 3, and a size of 0 or 1 gives false for every idx.
        return idx >= 0 && idx < size - 1;
    }


}
