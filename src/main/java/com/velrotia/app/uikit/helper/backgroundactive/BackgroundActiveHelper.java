/*
 * Runs a brand-dependent sequence of prompts that steer the user to system settings for background
 * running and battery-optimization exemption, then reports completion through the onFinish
 * callback. The constructor picks the checks from the device brand into checkTasks.
 * startLinkBreakCheck resets currentIndex, and runNextCheck steps through the tasks one at a time.
 * Each check either skips itself or shows a BackgroundTipDialog (or, on Honor, the system
 * request), and the dialog buttons or the activity-result callback advance to the next task.
 * Snooze deadlines and a "went to settings" flag persist in shared preferences across launches.
 */
package com.velrotia.app.uikit.helper.backgroundactive;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

import app.log.AppLogger;

/**
 * 后台运行助手：按手机品牌依次检查后台运行和忽略电池优化设置，并引导用户前往系统设置
 */
public class BackgroundActiveHelper {
    private static final String LOG_TAG = "BackgroundActiveHelper";
    private static final String HUAWEI = "HUAWEI";
    private static final String HONOR = "HONOR";
    private static final String OPPO = "OPPO";
    private static final String REALME = "REALME";
    private static final String ONEPLUS = "ONEPLUS";
    private static final String VIVO = "VIVO";
    private static final String IQOO = "IQOO";
    private static final String XIAOMI = "XIAOMI";
    private static final String REDMI = "REDMI";
    /**
     * Evaluates to 86,400,000 in int arithmetic, which fits below Integer.MAX_VALUE, so no long
     * suffix is needed here.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * The L suffix matters: 30 days is 2,592,000,000 ms, above Integer.MAX_VALUE (2,147,483,647),
     * so pure int arithmetic would overflow to a negative value.
     */
    private static final long THIRTY_DAYS_MILLIS = 30 * 24 * 60 * 60 * 1000L;
    /**
     * Brand-keyed texts are looked up with the exact upper-cased brand as key, while
     * initCheckTasks matches by substring, so a brand that merely contains a name gets the task
     * but falls back to the default text.
     */
    private static final HashMap<String, String> backgroundRunTips = new HashMap<>();
    private static final HashMap<String, String> ignoreOptimizeTitles = new HashMap<>();
    private static final HashMap<String, String> ignoreOptimizeContents = new HashMap<>();
    private static final HashMap<String, String> backgroundRunTitles = new HashMap<>();
    private static final HashMap<String, String> backgroundRunMessages = new HashMap<>();
    /**
     * Upper-cased with Locale.ROOT so comparisons against the upper-case constants do not depend
     * on the device language.
     */
    private static final String BRAND = Build.BRAND.toUpperCase(Locale.ROOT);

    static {
        // 初始化后台提示文案
        String huaweiOppo = Kits.getString(R.string.uikit_allow_background_run_tip_huawei);
        // Strings are resolved once, when the class is first loaded, in the resource language of
        // that moment. Several brands share one text, e.g. HONOR reuses the Huawei tip.
        backgroundRunTips.put(HUAWEI, huaweiOppo);
        backgroundRunTips.put(HONOR, huaweiOppo);
        String oppo = Kits.getString(R.string.uikit_allow_background_run_tip_oppo);
        backgroundRunTips.put(OPPO, oppo);
        backgroundRunTips.put(REALME, oppo);
        backgroundRunTips.put(ONEPLUS, oppo);
        // 初始化忽略电池优化弹窗的标题和内容
        String vivo = Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_title_vivo);
        ignoreOptimizeTitles.put(VIVO, vivo);
        ignoreOptimizeTitles.put(IQOO, vivo);
        String vivoMsg = Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_content_vivo, Kits.getAppName());
        ignoreOptimizeContents.put(VIVO, vivoMsg);
        ignoreOptimizeContents.put(IQOO, vivoMsg);
        String xiaomi = Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_title_xiaomi);
        ignoreOptimizeTitles.put(XIAOMI, xiaomi);
        ignoreOptimizeTitles.put(REDMI, xiaomi);
        String xiaomiMsg = Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_content_xiaomi);
        ignoreOptimizeContents.put(XIAOMI, xiaomiMsg);
        ignoreOptimizeContents.put(REDMI, xiaomiMsg);
        // 初始化OPPO手机弹窗的标题和内容
        String oppoTitle = Kits.getString(R.string.uikit_allow_background_run_dialog_title_oppo);
        backgroundRunTitles.put(OPPO, oppoTitle);
        backgroundRunTitles.put(REALME, oppoTitle);
        backgroundRunTitles.put(ONEPLUS, oppoTitle);
        String oppoMsg = Kits.getString(R.string.uikit_allow_background_run_dialog_msg_oppo);
        backgroundRunMessages.put(OPPO, oppoMsg);
        backgroundRunMessages.put(REALME, oppoMsg);
        backgroundRunMessages.put(ONEPLUS, oppoMsg);
    }

    /**
     * Weak so the helper does not keep the activity alive; every use re-reads it and copes with
     * null.
     */
    private final WeakReference<FragmentActivity> activityRef;
    private final Runnable onFinish;
    /**
     * Set in the lifecycle onCreate callback; stays null if the activity was already gone at that
     * point.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Index of the running task; it is -1 before the first task, so runNextCheck's pre-increment
     * lands on 0.
     */
    private int currentIndex = 0;
    private final List<Runnable> checkTasks = new ArrayList<>();

    /**
     * Construct this before the activity reaches STARTED: the observer added here is brought up to
     * the current state at once, and registerForActivityResult throws IllegalStateException once
     * the activity is STARTED or later.
     */
    public BackgroundActiveHelper(FragmentActivity activity, Runnable onFinish) {
        this.activityRef = new WeakReference<>(activity);
        this.onFinish = onFinish;
        registerObserverIfActive();
        initCheckTasks();
    }

    private void registerObserverIfActive() {
        Optional.ofNullable(activityRef.get()).ifPresent(this::addLifecycleObserver);
    }

    private void addLifecycleObserver(FragmentActivity activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // Any activity result, whatever its code, advances the chain, so returning from
                // the system exemption request moves on to the next task.
                launcher = Optional.ofNullable(activityRef.get())
                        .map(act -> act.registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                result -> runNextCheck()))
                        .orElse(null);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Unregisters itself so the observer does not outlive the activity.
                Optional.ofNullable(activityRef.get()).ifPresent(act -> act.getLifecycle().removeObserver(this));
            }
        });
    }

    private void showBackgroundRunDialog() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            AppLogger.error(LOG_TAG, "showBackgroundRunDialog: activity is null");
            return;
        }
        // Lookup by exact key with a generic fallback: OPPO, REALME and ONEPLUS get the OPPO title
        // and message, and every other brand, HONOR included, gets the default ones.
        String titleContent = backgroundRunTitles.getOrDefault(BRAND,
                Kits.getString(R.string.uikit_allow_background_run_dialog_title));
        String msgContent = backgroundRunMessages.getOrDefault(BRAND,
                Kits.getString(R.string.uikit_allow_background_run_dialog_msg));
        BackgroundTipDialog dialog = BackgroundTipDialog.create(titleContent, msgContent);
        // The dialog reference is captured so the button handlers can read its checkbox and
        // dismiss it.
        dialog.buttonSetting(button -> setupBackgroundRunButtons(dialog, button));
        dialog.show(activity.getSupportFragmentManager());
    }

    private void setupBackgroundRunButtons(BackgroundTipDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2,
                Kits.getString(R.string.uikit_cancel_wait), view -> onBackgroundRunLater(dialog, view));
        button.appendBottomRightButton(0,
                Kits.getString(R.string.uikit_go_to_system_setting), view -> onBackgroundRunSettings(dialog, view));
    }

    /**
     * The checkbox picks the snooze length: checked stores now + 30 days, unchecked now + 1 day,
     * and then the chain continues.
     */
    private void onBackgroundRunLater(BackgroundTipDialog dialog, View view) {
        AppLogger.info(LOG_TAG, "background run dialog user action : later");
        dialog.dismiss();
        saveBackgroundRunNextShowTime(dialog.isChecked() ? THIRTY_DAYS_MILLIS : ONE_DAY_MILLIS);
        runNextCheck();
    }

    /**
     * Besides the deadline, this sets the permanent flag through markGoneToSettingsAndOpen, after
     * which needShowBackgroundRunDialog always returns false. No next task is started from this
     * handler.
     */
    private void onBackgroundRunSettings(BackgroundTipDialog dialog, View view) {
        AppLogger.info(LOG_TAG, "background run dialog user action : go to setting");
        dialog.dismiss();
        saveBackgroundRunNextShowTime(dialog.isChecked() ? THIRTY_DAYS_MILLIS : ONE_DAY_MILLIS);
        markGoneToSettingsAndOpen();
    }

    private void showIgnoreBatteryOptimizeDialog() {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            AppLogger.error(LOG_TAG, "showIgnoreBatteryOptimizeCustomDialog: activity is null");
            return;
        }
        String titleContent = ignoreOptimizeTitles.getOrDefault(BRAND,
                Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_title));
        String msgContent = ignoreOptimizeContents.getOrDefault(BRAND,
                Kits.getString(R.string.uikit_ignore_battery_optimize_dialog_content));
        BackgroundTipDialog dialog = BackgroundTipDialog.create(titleContent, msgContent);
        dialog.buttonSetting(button -> setupIgnoreOptimizeButtons(dialog, button));
        dialog.show(activity.getSupportFragmentManager());
    }

    private void setupIgnoreOptimizeButtons(BackgroundTipDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2,
                Kits.getString(R.string.uikit_cancel_wait), view -> onIgnoreOptimizeLater(dialog, view));
        button.appendBottomRightButton(0,
                Kits.getString(R.string.uikit_go_to_system_setting), view -> onIgnoreOptimizeSettings(dialog, view));
    }

    private void onIgnoreOptimizeLater(BackgroundTipDialog dialog, View view) {
        AppLogger.info(LOG_TAG, "ignore battery optimize dialog user action : later");
        dialog.dismiss();
        saveIgnoreOptimizeNextShowTime(dialog.isChecked() ? THIRTY_DAYS_MILLIS : ONE_DAY_MILLIS);
        runNextCheck();
    }

    /**
     * Unlike the later path, no deadline is stored here; the next run relies on PowerManager
     * reporting the exemption. The chain is not advanced from this handler.
     */
    private void onIgnoreOptimizeSettings(BackgroundTipDialog dialog, View view) {
        AppLogger.info(LOG_TAG, "ignore battery optimize dialog user action : go to setting");
        dialog.dismiss();
        // VIVO and IQOO brands go to the system list of battery-optimization exemptions; all other
        // brands go to this app's details page.
        if (BRAND.contains(VIVO) || BRAND.contains(IQOO)) {
            openIgnoreBatteryOptimizeSettings();
        } else {
            openAppDetailsSettings();
        }
    }

    /**
     * Honor devices skip the custom dialog and use the system exemption request through the
     * launcher, whose result callback advances the chain.
     */
    private void showIgnoreBatteryOptimizeEntry() {
        if (BRAND.contains(HONOR)) {
            AppLogger.info(LOG_TAG, "honor phone, show system dialog");
            // Stored before launching, so a Honor user who declines is asked again only after one
            // day.
            saveIgnoreOptimizeNextShowTime(ONE_DAY_MILLIS);
            requestIgnoreBatteryOptimization();
        } else {
            showIgnoreBatteryOptimizeDialog();
        }
    }

    private void requestIgnoreBatteryOptimization() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + Kits.getPackageName()));
        // If the launcher was never registered, nothing is shown, and because no result arrives
        // the chain does not advance.
        Optional.ofNullable(launcher).ifPresent(l -> l.launch(intent));
    }

    /**
     * Resets the index to -1, so calling this again reruns every check from the first. With an
     * empty task list it calls onFinish straight away.
     */
    public void startLinkBreakCheck() {
        AppLogger.info(LOG_TAG, "start Check Link Break Optimize, list size: " + checkTasks.size());
        currentIndex = -1;
        runNextCheck();
    }

    /**
     * Stores an absolute wall-clock deadline (now + delay), not the delay itself; e.g. now = 1,000
     * with one day stores 86,401,000.
     */
    private void saveBackgroundRunNextShowTime(long delayTimeMillis) {
        SharedPreferencesUtils.getInstances()
                .putLong("Charge_One_key_time_next_show_background_run_dialog",
                        System.currentTimeMillis() + delayTimeMillis);
    }

    private void saveIgnoreOptimizeNextShowTime(long delayTimeMillis) {
        SharedPreferencesUtils.getInstances()
                .putLong("Charge_One_key_time_next_show_ignore_optimize_dialog",
                        System.currentTimeMillis() + delayTimeMillis);
    }

    /**
     * Decides whether to show the background-run prompt. It is never shown once the user has gone
     * to settings from this helper. It is always shown when no deadline is stored (0 is the
     * getLong default). Otherwise it is shown only after the stored deadline has passed.
     */
    private boolean needShowBackgroundRunDialog() {
        if (SharedPreferencesUtils.getInstances()
                .getBoolean("Charge_One_key_had_go_to_set_background_run", false)) {
            AppLogger.info(LOG_TAG, "check background run, had go to system setting");
            return false;
        }
        long recordTime =
                SharedPreferencesUtils.getInstances().getLong("Charge_One_key_time_next_show_background_run_dialog", 0);
        if (recordTime == 0) {
            AppLogger.info(LOG_TAG, "first time show background run dialog");
            return true;
        }
        AppLogger.info(LOG_TAG, "background run dialog record time stamp : " + recordTime);
        return System.currentTimeMillis() > recordTime;
    }

    /**
     * The prompt is skipped whenever the system already exempts this package, which also covers
     * users who changed the setting elsewhere. Otherwise the same deadline test applies as for the
     * background-run prompt.
     */
    private boolean needShowIgnoreOptimizeDialog() {
        PowerManager powerManager = (PowerManager) BaseApp.getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager.isIgnoringBatteryOptimizations(Kits.getPackageName())) {
            AppLogger.info(LOG_TAG, "system setting is ignore battery optimize");
            return false;
        }
        long recordTime =
                SharedPreferencesUtils.getInstances().getLong("Charge_One_key_time_next_show_ignore_optimize_dialog", 0);
        if (recordTime == 0) {
            AppLogger.info(LOG_TAG, "first time show ignore battery dialog");
            return true;
        }
        AppLogger.info(LOG_TAG, "ignore battery dialog record time stamp : " + recordTime);
        return System.currentTimeMillis() > recordTime;
    }

    /**
     * Either shows the dialog, whose buttons decide what happens next, or moves straight on;
     * without one of the two the chain would stall.
     */
    private void execBackgroundRunCheck() {
        AppLogger.info(LOG_TAG, "execBackgroundRunCheck");
        if (needShowBackgroundRunDialog()) {
            showBackgroundRunDialog();
        } else {
            runNextCheck();
        }
    }

    private void execIgnoreBatteryOptimizeCheck() {
        AppLogger.info(LOG_TAG, "execIgnoreBatteryOptimizeCheck");
        if (needShowIgnoreOptimizeDialog()) {
            showIgnoreBatteryOptimizeEntry();
        } else {
            runNextCheck();
        }
    }

    /**
     * Pre-increments, then bounds-checks: with two tasks, indexes 0 and 1 run, and the third call
     * reaches 2 and finishes. Tasks call back into this method, so callbacks drive the sequence
     * rather than a loop.
     */
    private void runNextCheck() {
        currentIndex++;
        if (currentIndex >= checkTasks.size()) {
            notifyCheckFinished();
        } else {
            AppLogger.info(LOG_TAG, "exec Link Break Optimize Check, current index: " + currentIndex);
            checkTasks.get(currentIndex).run();
        }
    }

    private void notifyCheckFinished() {
        AppLogger.info(LOG_TAG, "Link Break Optimize Check End");
        if (onFinish != null) {
            onFinish.run();
        }
    }

    /**
     * Builds the brand's background-run tip with a trailing "go to settings" link. Returns null
     * for brands without an exact entry in backgroundRunTips, which has entries only for HUAWEI,
     * HONOR, OPPO, REALME and ONEPLUS.
     */
    @Nullable
    public SpannableStringBuilder getBackgroundRunTipContent() {
        String tipContent = backgroundRunTips.getOrDefault(BRAND, "");
        if (Kits.isEmptySting(tipContent)) {
            AppLogger.error(LOG_TAG, "getBackgroundRunTipContent: no tip found for this brand");
            return null;
        }
        // Chinese text has no word spacing, so the separating space is added only for other
        // languages.
        String highlightedText = (LanguageUtil.isChinese() ? "" : " ")
                + Kits.getString(R.string.uikit_go_to_system_setting);
        tipContent = tipContent + highlightedText;
        // lastIndexOf finds the appended copy even if the tip already contains the same words;
        // e.g. a 20-char tip plus a 15-char link gives start 20 and end 35.
        int startHighlight = tipContent.lastIndexOf(highlightedText);
        int endHighlight = startHighlight + highlightedText.length();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(tipContent);
        // Taps reach this only where the TextView has a movement method such as
        // LinkMovementMethod. The click sets the permanent flag and opens the app details page.
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override public void onClick(@NonNull View widget) {
                markGoneToSettingsAndOpen();
            }

            @Override public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Kits.getColor(R.color.dp_color_accent));
                // Draws the link in the accent colour without the default underline.
                ds.setUnderlineText(false);
            }
        },startHighlight, endHighlight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableBuilder;
    }

    /**
     * Matching is by brand substring. HUAWEI, OPPO, REALME and ONEPLUS get only the background-run
     * check, HONOR gets both checks, and all other brands get only the ignore-optimization check.
     */
    private void initCheckTasks() {
        // 华为/荣耀/OPPO/真我/一加手机需检查后台运行
        if (Stream.of(HUAWEI, HONOR, OPPO, REALME, ONEPLUS).anyMatch(BRAND::contains)) {
            // Added first, so on Honor the background-run prompt runs before the battery one.
            checkTasks.add(this::execBackgroundRunCheck);
        }
        // 除华为/OPPO/真我/一加外，其余品牌需检查忽略电池优化
        if (!Stream.of(HUAWEI, OPPO, REALME, ONEPLUS).anyMatch(BRAND::contains)) {
            checkTasks.add(this::execIgnoreBatteryOptimizeCheck);
        }
    }

    private void openAppDetailsSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", Kits.getPackageName(), null));
        Optional.ofNullable(activityRef.get()).ifPresent(act -> act.startActivity(intent));
    }

    /**
     * The flag is written before opening settings, so it sticks even if the user leaves settings
     * without changing anything.
     */
    private void markGoneToSettingsAndOpen() {
        SharedPreferencesUtils.getInstances().putBoolean("Charge_One_key_had_go_to_set_background_run", true);
        openAppDetailsSettings();
    }

    /**
     * This action takes no package data; it opens the system-wide exemption list rather than a
     * per-app page.
     */
    private void openIgnoreBatteryOptimizeSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        Optional.ofNullable(activityRef.get()).ifPresent(act -> act.startActivity(intent));
    }

}
