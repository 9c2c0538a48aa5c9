/*
 * Static factories and show/dismiss helpers for the app's dialogs. Most factories fill a
 * CommonDialog2.BottomBuilder with a title, a message and listeners and then build it; some also
 * mark the result non-cancelable. The date picker wraps HwDatePickerDialog directly. The dismiss
 * and show helpers check for null arguments and a destroyed FragmentManager before touching
 * fragments. showDialogIfAbsent also skips the show when an existing fragment under the same tag
 * is reported visible. The privacy-update dialog wires a cancel button that finishes the activity
 * and an agree button that runs the caller's listener.
 */
package com.velrotia.app.uikit.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.PrivacyAdapter;
import com.velrotia.app.uikit.views.TermUsePolicyView;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.huawei.uikit.hwdatepicker.widget.HwDatePickerDialog;

import java.util.Calendar;
import java.util.Optional;

import app.monitor.model.ConfirmCallback;
import app.timepicker.AuthenticationDialog;
import app.timepicker.TextAndAdapterContent;
import app.upgrade3.FragmentVisibilityFunction;

import app.log.AppLogger;

/**
 * 弹窗显示工具类
 */
public class DialogHelper {
    /**
     * Cancel handler for the privacy-update dialog. It logs the rejection and finishes the
     * activity, so declining closes the screen that showed the dialog.
     */
    private static void onPrivacyRejected(Activity activity, View view) {
        AppLogger.info("showElvoMexPrivacyChangeDialog", "showPrivacy, privacy rejected.");
        activity.finish();
    }

    /**
     * Tints the view at child index 2 of both button containers with colorRes, then appends a
     * Cancel flat button and an Agree bottom-right button. Each container must hold a TextView at
     * that index; otherwise the cast or the setTextColor call fails.
     */
    private static void setupPrivacyButtons(int colorRes, Activity activity, View.OnClickListener listener, DPCombineButton button) {
        ((TextView) button.getBinding().firstButton.buttonContainer.getChildAt(2)).setTextColor(Kits.getColor(colorRes));
        ((TextView) button.getBinding().secondButton.buttonContainer.getChildAt(2)).setTextColor(Kits.getColor(colorRes));
        // The cancel action is always onPrivacyRejected; only the agree action comes from the
        // caller.
        button.appendFlatButton(2, Kits.getString(R.string.cancel), view -> onPrivacyRejected(activity, view))
                .appendBottomRightButton(2, Kits.getString(R.string.uikit_agree), listener);
    }

    /**
     * 获取普通权限授权弹窗
     *
     * @param listener 确认监听
     * @param pwdAdapter 密码内容适配
     * @return 弹窗
     */
    public static CommonDialog2 createPdAuthDialog(ConfirmCallback listener, AuthenticationDialog pwdAdapter) {
        // Password authentication dialog. Unlike the message dialogs below, the builder is
        // finished by applyUx2DefaultsTo with the supplied password adapter instead of
        // buildMsgDialog.
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.confirmListener = listener;
        bottomBuilder.title = Kits.getString(R.string.uikit_account_pd_auth_title);
        bottomBuilder.message = Kits.getString(R.string.uikit_auth_pwd_msg);
        return bottomBuilder.applyUx2DefaultsTo(pwdAdapter);
    }

    /**
     * 获取二次授权弹窗
     *
     * @param listener 确认监听
     * @param pwdAdapter 密码内容适配
     * @return 弹窗
     */
    public static CommonDialog2 createSunIdAuthDialog(ConfirmCallback listener, AuthenticationDialog pwdAdapter) {
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.confirmListener = listener;
        bottomBuilder.title = Kits.getString("R.string.i18n_fi_sun_id_authentication");
        // Apart from the title, the setup differs from createPdAuthDialog only by the colon
        // appended to the hint and the mask color applied to the message text.
        bottomBuilder.message = Kits.getString("R.string.i18n_fi_sun_secondary_authentication_hint") + ":";
        bottomBuilder.msgTextColor = Kits.getColor(R.color.dp_color_mask);
        return bottomBuilder.applyUx2DefaultsTo(pwdAdapter);
    }

    /**
     * 创建时间戳选择弹窗
     *
     * @param context 上下文
     * @param selectedDate 选择的日期
     * @param listener 监听
     * @return 弹窗
     */
    public static HwDatePickerDialog createDatePickerDialog(@NonNull Activity context, Calendar selectedDate,
        @Nullable HwDatePickerDialog.OnButtonClickCallback listener) {
        // A null date falls back to the current date and time.
        Calendar selectDate = Optional.ofNullable(selectedDate).orElse(Calendar.getInstance());
        HwDatePickerDialog hwDatePickerDialog = new HwDatePickerDialog(context, listener);
        hwDatePickerDialog.setLunarSwitch(false);
        // Calendar.MONTH is zero-based, so January is passed as 0; the third value is the day of
        // the month.
        hwDatePickerDialog.updateDate(selectDate.get(Calendar.YEAR), selectDate.get(Calendar.MONTH), selectDate.get(Calendar.DAY_OF_MONTH));
        return hwDatePickerDialog;
    }

    /**
     * 创建一个基础弹窗
     *
     * @param title 标题
     * @param message 文本内容
     * @return 弹窗
     */
    public static CommonDialog2 createSimpleDialog(String title, String message) {
        // Delegates to createDialog with a null confirm listener; what confirming then does is up
        // to CommonDialog2.
        return createDialog(title, message, null);
    }

    /**
     * 创建一个基础弹窗
     *
     * @param title 标题
     * @param message 文本内容
     * @param listener 确认监听
     * @return 弹窗
     */
    public static CommonDialog2 createDialog(String title, String message, ConfirmCallback listener) {
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.title = title;
        bottomBuilder.message = message;
        bottomBuilder.confirmListener = listener;
        // buildMsgDialog builds a plain message dialog from the fields set above. No cancel
        // listener is set here, unlike in createDialogWithCallback.
        return bottomBuilder.buildMsgDialog();
    }

    /**
     * 创建一个基础弹窗，并可以设置取消回调
     *
     * @param title 标题
     * @param message 文本内容
     * @param listener 确认监听
     * @param cancelCallBack 取消监听
     * @return 弹窗
     */
    public static CommonDialog2 createDialogWithCallback(String title, String message, ConfirmCallback listener,
        BaseDialogFragment2.CancelCallBack cancelCallBack) {
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.title = title;
        bottomBuilder.message = message;
        bottomBuilder.confirmListener = listener;
        // The only step that differs from createDialog: the cancel callback is attached to the
        // builder before building.
        bottomBuilder.cancelListener = cancelCallBack;
        return bottomBuilder.buildMsgDialog();
    }

    /**
     * 创建一个中间按钮突出的基础弹窗
     *
     * @param title 标题
     * @param message 文本内容
     * @param buttonString 按钮文本内容
     * @param listener 确认监听
     * @return 弹窗
     */
    public static CommonDialog2 createUncancelableDialogWithExtra(String title, String message, String buttonString,
        ConfirmCallback listener) {
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.title = title;
        bottomBuilder.message = message;
        // The caller's text replaces the right button's label, while the left button is hidden.
        bottomBuilder.rightButtonText = buttonString;
        bottomBuilder.hideLeftButton = true;
        bottomBuilder.confirmListener = listener;
        CommonDialog2 dialog = bottomBuilder.buildMsgDialog();
        // Cancelable is turned off on the built dialog. Combined with the hidden left button, the
        // right button is the only visible action.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建不可以取消的基础弹窗
     *
     * @param title 标题
     * @param message 文本内容
     * @param listener 确认监听
     * @return 弹窗
     */
    public static CommonDialog2 createUncancelableDialog(String title, String message, ConfirmCallback listener) {
        // Same as createUncancelableDialogWithExtra, except the right button keeps its default
        // label.
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.title = title;
        bottomBuilder.message = message;
        bottomBuilder.hideLeftButton = true;
        bottomBuilder.confirmListener = listener;
        CommonDialog2 dialog = bottomBuilder.buildMsgDialog();
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * 隐藏弹窗
     *
     * @param fragmentManager manager
     * @param id              弹窗
     */
    public static void dismissDialog(FragmentManager fragmentManager, BaseDialogFragment2 id) {
        // A null dialog, a null manager or a destroyed manager makes this a no-op.
        if (id == null) {
            return;
        }
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        // Looks up the fragment by the passed fragment's getId and dismisses whatever fragment the
        // manager holds there, but only if it is a DialogFragment and currently visible.
        Fragment fragment = fragmentManager.findFragmentById(id.getId());
        if (fragment instanceof DialogFragment && fragment.isVisible()) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * 隐藏弹窗
     *
     * @param fragmentManager manager
     * @param id              tag
     */
    public static void dismissDialogByTag(FragmentManager fragmentManager, String id) {
        // A null or empty tag, a null manager or a destroyed manager all return without doing
        // anything.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }

        Fragment fragment = fragmentManager.findFragmentByTag(id);
        // Dismisses only a visible DialogFragment. A fragment under this tag that is hidden, or of
        // another type, is left alone.
        if (fragment instanceof DialogFragment && fragment.isVisible()) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * 显示弹窗
     *
     * @param fragmentManager manager
     * @param fragment        fragment
     * @param name            name
     */
    public static void showDialogIfAbsent(FragmentManager fragmentManager, BaseDialogFragment2 fragment, String name) {
        // Guards run in this order: empty name; a missing fragment, or one already visible or
        // added; then an unusable manager. Any one of them skips the show.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (fragment == null || fragment.isVisible() || fragment.isAdded()) {
            return;
        }

        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }

        // When no fragment has this tag, the result defaults to false. Otherwise
        // FragmentVisibilityFunction decides, and a Boolean true stops the show.
        Object temp = Optional.ofNullable(fragmentManager.findFragmentByTag(name)).map(new FragmentVisibilityFunction()).orElse(false);
        if (temp instanceof Boolean && ((Boolean) temp)) {
            return;
        }
        // showNow commits immediately, so a repeat call right after this one sees the fragment as
        // added and returns early.
        fragment.showNow(fragmentManager, name);
    }

    /**
     * 显示更新弹窗
     *
     * @param activity         activity
     * @param darkThemeEnabled 按钮文字颜色资源
     * @param updateCallback   更新入口回调
     * @param listener         确认监听
     * @param manager          FragmentManager
     */
    public static void showPrivacyUpdateDialog(@io.reactivex.rxjava3.annotations.NonNull Activity activity, int darkThemeEnabled,
        @io.reactivex.rxjava3.annotations.NonNull TermUsePolicyView.OnMenuClickListener updateCallback, @io.reactivex.rxjava3.annotations.NonNull View.OnClickListener listener,
        @io.reactivex.rxjava3.annotations.NonNull FragmentManager manager) {
        // The privacy label and the item label each fill two slots of the update text, in the
        // order privacy, item, privacy, item.
        String privacy = Kits.getString(R.string.uikit_privacy_menu);
        String item = Kits.getString(R.string.uikit_use_item_menu);
        String inputText = Kits.getString(R.string.uikit_privacy_use_update, privacy, item, privacy, item);

        PrivacyAdapter.PrivacyContent content = new PrivacyAdapter.PrivacyContent(privacy, item, inputText);
        PrivacyAdapter privacyAdapter = new PrivacyAdapter(activity, content, updateCallback);

        // The button setup runs through buttonSetting with the dialog's combine button.
        // darkThemeEnabled is passed through as the color resource for both buttons' text; cancel
        // finishes the activity and agree runs listener.
        new TextAndAdapterContent(Kits.getString(R.string.uikit_privacy_update_title), privacyAdapter)
                .buttonSetting(dpButtonDialogFragmentBinder -> setupPrivacyButtons(darkThemeEnabled, activity, listener, dpButtonDialogFragmentBinder))
                .show(manager);
    }
}
