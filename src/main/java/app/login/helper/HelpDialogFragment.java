/*
 * Shows a help dialog whose question and answer texts depend on appId, plus an agreement check
 * box. onCreateView inflates the layout, then initView makes the window transparent and calls
 * bindViews, which picks one per-app binder and derives agreePrefKey; initListener then attaches
 * the button and check-box handlers. The check box stores its state in shared preferences under
 * agreePrefKey, and a stored true hides the box the next time the views are bound. Tapping the
 * button dismisses the dialog and then runs the optional dismiss callback.
 */
package app.login.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

/**
 * 登录Help对话框
 */
public class HelpDialogFragment extends BaseDialogFragment2 {
    public static final String TAG = "HelpDialogFragment";

    /**
     * Selects the help content in bindViews and the button text in initView; it is read only while
     * the view is created, so setAppId must be called before that.
     */
    public String appId;

    /**
     * Optional listener run after the button dismisses the dialog; null means nobody is notified.
     */
    public HelpDialogFragment.DismissCallback dismissCallback;

    /**
     * Set by callers through setAgreed and read only by bindUpsViews; it is never loaded from or
     * written to preferences.
     */
    public boolean agreed;

    /**
     * Derived in bindViews as the appId key plus "helpWifiIsAgree"; saveAgreement writes under it,
     * so it stays null until bindViews has run.
     */
    public String agreePrefKey;

    /**
     * 设置对话框透明背景
     *
     * @param window Dialog window
     */
    public static Boolean setTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_help;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        view.findViewById(R.id.btn_know).setOnClickListener(this::onKnowClicked);
        ((CheckBox) view.findViewById(R.id.check_box)).setOnCheckedChangeListener(this::onAgreeCheckChanged);
    }

    @Override
    public void initView(View view) {
        // Runs only when a dialog and its window exist; the mapped result is discarded, the chain
        // is used purely for its side effect.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction())
            .map(HelpDialogFragment::setTransparentBackground);
        // Set before bindViews; the charge_one binder never touches the button, so this text
        // remains.
        if ("charge_one".equals(appId)) {
            ((Button) view.findViewById(R.id.btn_know)).setText(R.string.wlan_know);
        }
        bindViews(view);
    }

    public final void bindViews(View rootView) {
        // A null appId becomes an empty key, which takes the default branch and yields the
        // preference key "helpWifiIsAgree".
        final String key = Optional.ofNullable(appId).orElse("");
        switch (key) {
            // smart_li and ups_machine share the UPS binder; an unknown id only logs a warning and
            // leaves the texts as inflated.
            case "smart_li":
            case "ups_machine":
                bindUpsViews(rootView);
                break;
            case "live_c":
                bindBluetoothViews(rootView);
                break;
            case "live_c_li_battery":
                bindLiveBatteryWifiViews(rootView);
                break;
            case "power_cube_m":
                bindPowerCubeViews(rootView);
                break;
            case "charge_pile":
                bindChargePileViews(rootView);
                break;
            case "charge_one":
                bindChargeOneViews(rootView);
                break;
            default:
                AppLogger.warn(TAG, "bindViews, unknown appId: " + key);
                break;
        }

        // 通用绑定
        agreePrefKey = key + "helpWifiIsAgree";
        // Example: appId "live_c" reads the key "live_chelpWifiIsAgree"; a missing key counts as
        // false, and a stored true hides the check box.
        final boolean isAgree = SharedPreferencesUtils.getInstances().getBoolean(agreePrefKey, false);
        rootView.findViewById(R.id.check_box).setVisibility(isAgree ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the UPS guide title and questions with a charge_one first answer, and hides the third
     * answer.
     */
    public final void bindChargeOneViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(R.string.ups_connect_device_guide);
        ((TextView) rootView.findViewById(R.id.question_one)).setText(R.string.ups_connect_device_guide_tip1);
        ((TextView) rootView.findViewById(R.id.answer_one)).setText(
            R.string.login_charge_one_connect_device_guide_connent1);
        ((TextView) rootView.findViewById(R.id.question_two)).setText(R.string.ups_connect_device_guide_tip2);
        ((TextView) rootView.findViewById(R.id.answer_two)).setText(R.string.ups_connect_device_guide_connen2);
        rootView.findViewById(R.id.answer_three).setVisibility(View.GONE);
    }

    public final void bindChargePileViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(R.string.charge_connect_device_guide);
        ((TextView) rootView.findViewById(R.id.question_one)).setText(R.string.charge_connect_device_guide_tip1);
        ((TextView) rootView.findViewById(R.id.answer_one)).setText(
            R.string.charge_connect_device_guide_connent1);
        ((TextView) rootView.findViewById(R.id.question_two)).setText(R.string.charge_connect_device_guide_tip2);
        ((TextView) rootView.findViewById(R.id.answer_two)).setText(R.string.charge_connect_device_guide_connen2);
        ((Button) rootView.findViewById(R.id.btn_know)).setText(Kits.getString("R.string.fus_i_know"));
        rootView.findViewById(R.id.answer_three).setVisibility(View.GONE);
    }

    /**
     * Keeps the title as inflated, hides the second question and answer, and shows the first pair
     * plus a third answer.
     */
    public final void bindLiveBatteryWifiViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.question_one)).setText(R.string.login_battery_wifi_question1);
        ((TextView) rootView.findViewById(R.id.answer_one)).setText(R.string.login_battery_wifi_answer1);
        rootView.findViewById(R.id.question_two).setVisibility(View.GONE);
        rootView.findViewById(R.id.answer_two).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.answer_three)).setText(R.string.login_battery_wifi_answer3);
    }

    /**
     * Matches the charge_one binder except for the first answer text.
     */
    public final void bindPowerCubeViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(R.string.ups_connect_device_guide);
        ((TextView) rootView.findViewById(R.id.question_one)).setText(R.string.ups_connect_device_guide_tip1);
        ((TextView) rootView.findViewById(R.id.answer_one)).setText(
            R.string.login_pm_connect_device_guide_connent1);
        ((TextView) rootView.findViewById(R.id.question_two)).setText(R.string.ups_connect_device_guide_tip2);
        ((TextView) rootView.findViewById(R.id.answer_two)).setText(R.string.ups_connect_device_guide_connen2);
        rootView.findViewById(R.id.answer_three).setVisibility(View.GONE);
    }

    /**
     * Reveals the Bluetooth title and question/answer views that no other binder touches, then
     * sets the shared question and answer texts.
     */
    public final void bindBluetoothViews(View rootView) {
        rootView.findViewById(R.id.tv_title_bluetooth).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.bluetooth_question_one).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.bluetooth_answer_one).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.bluetooth_question_two).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.bluetooth_answer_two).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.bluetooth_answer_three).setVisibility(View.VISIBLE);

        ((TextView) rootView.findViewById(R.id.question_one)).setText(
            R.string.live_select_bluetooth_wifi_question1);
        ((TextView) rootView.findViewById(R.id.answer_one)).setText(R.string.live_select_bluetooth_wifi_answer1);
        ((TextView) rootView.findViewById(R.id.question_two)).setText(
            R.string.live_select_bluetooth_wifi_question2);
        ((TextView) rootView.findViewById(R.id.answer_two)).setText(R.string.live_select_bluetooth_wifi_answer2);
        ((TextView) rootView.findViewById(R.id.answer_three)).setText(
            R.string.live_select_bluetooth_wifi_answer3);
    }

    /**
     * Not final, so subclasses may override it. The UPS texts are set first; when isAgreed is true
     * the later branch overwrites the title and first answer and hides the questions and second
     * answer, so this order matters.
     */
    public void bindUpsViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.charge_connect_device_guide);
        ((TextView) view.findViewById(R.id.question_one)).setText(R.string.ups_connect_device_guide_tip1);
        ((TextView) view.findViewById(R.id.answer_one)).setText(R.string.ups_connect_device_guide_connent1);
        ((TextView) view.findViewById(R.id.question_two)).setText(R.string.ups_connect_device_guide_tip2);
        ((TextView) view.findViewById(R.id.answer_two)).setText(R.string.ups_connect_device_guide_connen2);

        if (isAgreed()) {
            // The scroll view is pinned to this fixed pixel height at full parent width through
            // setViewSize.
            int height = getResources().getDimensionPixelSize(R.dimen.common_size_328dp);
            TextView titleTv = view.findViewById(R.id.tv_title);
            titleTv.setText(R.string.login_settings_method);
            titleTv.setTextColor(Kits.getIsHsMetaData() ? ContextCompat.getColor(view.getContext(), R.color.color_FF10809F)
                    : ContextCompat.getColor(view.getContext(), R.color.color_007dff));
            ((TextView) view.findViewById(R.id.answer_one)).setText(R.string.login_connect_handle_answer);
            view.findViewById(R.id.hintImage).setVisibility(View.VISIBLE);
            view.findViewById(R.id.question_one).setVisibility(View.GONE);
            view.findViewById(R.id.question_two).setVisibility(View.GONE);
            view.findViewById(R.id.answer_two).setVisibility(View.GONE);
            ScrollView scrollView = view.findViewById(R.id.scroll_view);
            setViewSize(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        view.findViewById(R.id.answer_three).setVisibility(View.GONE);
    }

    /**
     * Writes the size back only when width or height differs, so a repeated call with the same
     * size does not reassign the layout params and request another layout.
     */
    public final void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height == height && layoutParams.width == width) {
            return;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
        // and container; the binding object is dropped and only its root kept.
        final View view = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false).getRoot();
        // initView must run before initListener, because bindViews inside it sets agreePrefKey,
        // which the check-box handler later writes under.
        initView(view);
        initListener(view);
        return view;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setAgreed(boolean isAgree) {
        this.agreed = isAgree;
    }

    public final void onAgreeCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        saveAgreement(isChecked);
    }

    /**
     * Stores the flag under the per-app key built in bindViews, whether the box was checked or
     * unchecked; a true value hides the check box on the next bind.
     */
    public void saveAgreement(boolean isAgree) {
        SharedPreferencesUtils.getInstances().putBoolean(agreePrefKey, isAgree);
    }

    public boolean isAgreed() {
        return agreed;
    }

    private void onKnowClicked(View view) {
        dismiss();
        invokeDismissCallback();
    }

    public void invokeDismissCallback() {
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 对话框消失回调
     */
    public interface DismissCallback {
        /**
         * 对话框消失回调
         */
        void onDismiss();
    }
}
