/*
 * Shows a prompt about leaving power-saving mode, with a "no more reminders" checkbox whose state
 * is kept in shared preferences under PREF_KEY_REMIND. onCreateView inflates the layout and calls
 * initView, which stops key cancelling, makes the dialog window transparent through an Optional
 * chain and wires two buttons. Both buttons save the checkbox state inverted, so a checked box
 * stores false and isRemindEnabled then reports false. Cancel also dismisses; go-settings, behind
 * a debounce listener, opens system settings and leaves the dialog open.
 */
package app.configuration.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

/**
 * 关闭省电模式提示窗
 *
 */
public class PowerSavingDialog extends BaseDialogFragment2 {

    /**
     * 不再提醒偏好设置key
     */
    public static final String PREF_KEY_REMIND = "remind_close_power_saving_mode";

    /**
     * Returns true so it can be an Optional map step, where a null result would empty the chain.
     */
    public static Boolean setWindowTransparent(Window ignoredWindow) {
        // 设置窗口背景为透明色
        ignoredWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return true;
    }

    /**
     * 是否启用提醒。
     *
     * @return true-是； false-否；
     */
    public static boolean isRemindEnabled() {
        // Defaults to true when nothing is stored, so reminders stay on until the user opts out.
        return SharedPreferencesUtils.getInstances()
                .getBoolean(PREF_KEY_REMIND, true);
    }

    public final void saveRemindSetting(boolean close) {
        // Stores the inverse: close=true writes false, meaning reminders are disabled.
        SharedPreferencesUtils.getInstances()
                .putBoolean(PREF_KEY_REMIND, !close);
    }

    public final void onCancelClicked(CheckBox checkBox, View ignoredView) {
        saveRemindSetting(checkBox.isChecked());
        // Allows dismissing even after the fragment state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_close_power_saving_mode_dialog;
    }

    @Override
    public void initView(View rootView) {
        setCanKeyCancel(false);
        // getDialog may be null, and then the window steps are skipped; the chain's result is
        // discarded because map runs its function only for the side effect.
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new TransparentWindowFunction());
        // Both click lambdas capture this checkbox and read its checked state at click time.
        CheckBox noMoreReminderCb = rootView.findViewById(R.id.no_more_remainder_cb);
        rootView.findViewById(R.id.cancel_tv)
                .setOnClickListener((view) -> onCancelClicked(noMoreReminderCb, view));
        rootView.findViewById(R.id.go_settings_tv)
                .setOnClickListener(new DebouncedClickListener(
                        (view) -> onGoSettingsClicked(noMoreReminderCb, view)));
    }

    public final void onGoSettingsClicked(CheckBox noMoreReminderCb,
        View ignoredView) {
        saveRemindSetting(noMoreReminderCb.isChecked());
        // Opens the general system settings screen; the dialog itself is not dismissed here.
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's context rather than the passed inflater, with no parent
        // and no attaching.
        View view = LayoutInflater.from(getContext()).
                inflate(getLayoutId(), null, false);
        initView(view);
        initListener(view);
        return view;
    }
}
