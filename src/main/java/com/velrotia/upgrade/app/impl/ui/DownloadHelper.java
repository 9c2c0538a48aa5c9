/*
 * Drives one app-upgrade APK download and reports it three ways: to a listener the caller
 * supplies, to the shared DownloadProgress object, and as a single status-bar progress
 * notification. startDownload and restart submit one reusable ApkDownloadTask to a single-thread
 * executor. The task reports back through downloadCallback, which calls the listener at once and
 * posts notification and state updates to the Handler. showNotification creates the notification
 * builder, and the callbacks update the notification only while that builder is non-null. On a
 * completed status the file is checked with HiPkgSignManager against the installed package's hash
 * and then handed to the system installer.
 */
package com.velrotia.upgrade.app.impl.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.log.AppLogger;
import app.update.download.ApkDownloadTask;
import app.update.download.DownloadInfo;
import app.update.download.DownloadListener;
import download.DownloadStatus;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.upgrade.app.impl.R;
import com.huawei.secure.android.common.sign.HiPkgSignManager;
import com.huawei.updatesdk.fileprovider.UpdateSdkFileProvider;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * APP升级的下载助手
 */
public class DownloadHelper {
    private static final String TAG = "DownloadHelper";
    /**
     * Putting down and for parsing fromNotification.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "fromNotification";
    /**
     * Channel id shared by createNotificationChannel and the builder in showNotification, so the
     * notification is posted to the channel that was created.
     */
    private static final String CHANNEL_ID = "channelId";

    /**
     * A fixed id means every notify replaces the same status-bar entry and cancel removes it, so
     * progress updates do not stack.
     */
    private static final int NOTIFICATION_ID = 3232;

    /**
     * Eagerly created singleton, so all callers share its task, listener and notification state.
     */
    private static final DownloadHelper INSTANCE = new DownloadHelper();

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, here the thread
     * that first loads this class; postToMainHandler runs notification and state updates there.
     */
    private final Handler handler = new Handler();
    private final DownloadProgress progress = new DownloadProgress();

    /**
     * One worker thread, so a submitted run of the task starts only after any earlier one ends
     * rather than running alongside it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Created on the first startDownload and then kept; later startDownload and restart calls
     * rerun this same task, so the downloadInfo and outputFile passed to later calls are not used.
     */
    private ApkDownloadTask downloadTask;

    /**
     * Gets each progress and status callback on the thread that reports it, before the
     * Handler-posted updates run; null means nothing is forwarded.
     */
    private DownloadListener listener;
    /**
     * Null until showNotification builds it; startDownload, restart and the cancel methods clear
     * it, and while it is null the callbacks skip notification updates.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Serialized into the notification and permission intents so AppUpdateActivity can reopen with
     * the same upgrade data.
     */
    private ApkUpgradeInfo upgradeInfo;

    /**
     * 获取下载助手的实例
     *
     * @return 下载助手的实例
     */
    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 获取下载进度
     *
     * @return 下载进度
     */
    public DownloadProgress getDownloadProgress() {
        return progress;
    }

    /**
     * 判断是否具有安装包权限
     *
     * @return true 具有权限
     */
    public boolean canInstallPackages() {
        // True outright on API 30 (R) and above; below that it asks PackageManager whether this
        // app may request package installs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || BaseApp.getApplication().getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 清理监听器
     */
    public void clearListener() {
        // The callbacks check this field for null each time, so clearing it stops the forwarding
        // without touching the download.
        listener = null;
    }

    /**
     * 开始下载
     *
     * @param downloadInfo 下载信息
     * @param outputFile   下载目标文件
     */
    public void startDownload(DownloadInfo downloadInfo, File outputFile) {
        // Stops the same task being submitted twice while it runs; a paused, failed or finished
        // state lets the call through.
        if (getDownloadProgress().getState() == DownloadProgress.STATE_DOWNLOADING) {
            AppLogger.error(TAG, "startDownload fail, file is downloading");
            return;
        }

        if (downloadTask == null) {
            AppLogger.error(TAG, "new downloadTask");
            downloadTask = new ApkDownloadTask(BaseApp.getApplication(), downloadInfo, outputFile, downloadCallback);
        }
        // 通知栏进度条通知
        notificationBuilder = null;

        // State is set before submission so that an immediate second call hits the guard above.
        progress.setState(DownloadProgress.STATE_DOWNLOADING);
        executor.execute(downloadTask);
    }


    /**
     * 设置升级信息
     *
     * @param upgradeInfo 升级信息
     * @param listener    监听进度状态
     */
    public void setUpgradeInfo(ApkUpgradeInfo upgradeInfo, DownloadListener listener) {
        this.upgradeInfo = upgradeInfo;
        this.listener = listener;
    }

    /**
     * 显示状态栏通知
     *
     * @param activity 当前Activity
     */
    public void showNotification(Activity activity) {
        // On API 33 and above posting needs the runtime POST_NOTIFICATIONS permission; the request
        // is asynchronous, so building goes on and refreshNotification posts nothing until the
        // permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                AppLogger.error(TAG, "showNotificationInternal - notification not has permission");
                ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 16);
            }
        }

        // The channel must exist before a notification on CHANNEL_ID can be shown on API 26 and
        // above.
        createNotificationChannel();
        Intent intent = new Intent(BaseApp.getContext(), AppUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("app_update_parm", upgradeInfo);
        bundle.putBoolean(EXTRA_FROM_NOTIFICATION, true);
        intent.putExtras(bundle);
        // FLAG_IMMUTABLE keeps the receiver from altering the intent; API 31 and above require an
        // explicit mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getContext(), 0, intent,
            PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder = new NotificationCompat.Builder(BaseApp.getContext(), CHANNEL_ID)
            .setSmallIcon(Kits.getAppIcon())
            .setContentTitle(Kits.getString(R.string.app_upgrade_downloading))
            .setContentText(Kits.getString(
                R.string.app_upgrade_download_progress, progress.getProgress()))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_PROGRESS)
            .setContentIntent(pendingIntent);

        // Max is 100 and the bar is seeded with the stored percentage, so a download at 42 shows
        // 42 of 100 when the notification first appears.
        notificationBuilder.setProgress(100, progress.getProgress(), false);
        refreshNotification();
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        // Nothing to cancel if no notification was built.
        if (notificationBuilder == null) {
            AppLogger.error(TAG, "showNotificationInternal - builder is null");
            return;
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BaseApp.getApplication());

        // Without notification permission this returns early and leaves the builder set, whereas
        // cancel2 cancels with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(
                BaseApp.getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.cancel(NOTIFICATION_ID);
        notificationBuilder = null;
    }

    /**
     * 暂停
     */
    public void pause() {
        // Drops all queued runnables, including a posted completion or failure handler, so nothing
        // queued before the pause runs after it.
        handler.removeCallbacksAndMessages(null);
        // State is reset before abort, so a later startDownload is not blocked by its downloading
        // guard.
        getDownloadProgress().setState(DownloadProgress.STATE_INIT);
        if (downloadTask == null) {
            AppLogger.error(TAG, "pause - downloadTask == null");
            return;
        }
        downloadTask.abort();
    }

    /**
     * 取消
     */
    public void cancel2() {
        handler.removeCallbacksAndMessages(null);
        // Removes the notification through the platform NotificationManager with no permission
        // check; after that the state and task handling match pause.
        if (notificationBuilder != null) {
            NotificationManager notificationManager = BaseApp.getApplication().getSystemService(NotificationManager.class);
            notificationManager.cancel(NOTIFICATION_ID);
            notificationBuilder = null;
        }
        getDownloadProgress().setState(DownloadProgress.STATE_INIT);
        if (downloadTask == null) {
            AppLogger.error(TAG, "cancel - downloadTask == null");
            return;
        }
        downloadTask.abort();
    }

    /**
     * 重新开始，如果当前已有任务，继续之前文件开始下载
     */
    public void restart() {
        // Clearing the builder means progress from the resumed run is not shown until
        // showNotification is called again.
        notificationBuilder = null;
        if (downloadTask == null) {
            AppLogger.error(TAG, "restart - downloadTask == null");
            return;
        }
        // Unlike startDownload there is no downloading-state guard, so calling this while a run is
        // active queues a second run of the same task on the executor.
        getDownloadProgress().setState(DownloadProgress.STATE_DOWNLOADING);
        executor.execute(downloadTask);
    }

    /**
     * 安装APK
     *
     * @param context 当前的Context
     * @param file    安装包文件
     */
    public void installApk(Context context, File file) {
        // Integrity is checked before install permission, so a file that fails the check never
        // reaches the installer.
        if (!checkIntegrity(file)) {
            AppLogger.error(TAG, "checkIntegrity fail");
            ApkIntegrityFailActivity.launch(context);
            return;
        }
        // Without install permission the user is sent to AppUpdateActivity instead;
        // FLAG_ACTIVITY_NEW_TASK is needed because it starts from the application context rather
        // than an Activity.
        if (!canInstallPackages()) {
            Intent intent = new Intent(BaseApp.getContext(), AppUpdateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("app_update_parm", upgradeInfo);
            bundle.putBoolean(EXTRA_FROM_NOTIFICATION, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            BaseApp.getBaseApp().startActivity(intent);
            return;
        }

        Intent intentInstall = new Intent(Intent.ACTION_VIEW);
        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//给目标应用一个临时授权
        // The authority string must match the one the provider is declared with in the manifest,
        // or getUriForFile fails.
        Uri uri = UpdateSdkFileProvider.getUriForFile(BaseApp.getApplication(),
            BaseApp.getApplication().getPackageName() + ".updateSdk.fileProvider", file);
        intentInstall.setDataAndType(uri, "application/vnd.android.package-archive");
        // If no app handles the APK MIME type, the failure is shown as a toast and logged rather
        // than thrown.
        try {
            BaseApp.getApplication().startActivity(intentInstall);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(BaseApp.getApplication(),
                Kits.getString(R.string.velrotia_otaupdate_third_app_dl_install_failed), Toast.LENGTH_SHORT).show();
            AppLogger.error(TAG, " can not start install !" + e);
        }
    }

    /**
     * 下载回调监听，刷新UI
     */
    private final DownloadListener downloadCallback = new DownloadListener() {
        // Forwards to the listener at once on the reporting thread, records state and percentage
        // in DownloadProgress, then posts the notification update to the Handler.
        @Override
        public void onProgress(int progress) {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onProgress(progress));
            getDownloadProgress().setState(DownloadProgress.STATE_DOWNLOADING);
            getDownloadProgress().setProgress(progress);
            postToMainHandler(() -> {
                // The builder is read when the runnable runs, not when it was posted, so a cancel
                // in between suppresses the update.
                if (notificationBuilder == null) {
                    return;
                }
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText(Kits.getString(R.string.app_upgrade_download_progress, progress));
                refreshNotification();
            });
        }

        // The listener sees every status; the posted handling ignores in-progress statuses, resets
        // on failure, and on completion marks the download finished and starts installation.
        @Override
        public void onStatusChanged(int status, File file) {
            Optional.ofNullable(listener).ifPresent(listener -> listener.onStatusChanged(status, file));
            postToMainHandler(() -> {
                if (DownloadStatus.isInProgress(status)) {
                    // 下载中
                    return;
                }
                if (DownloadStatus.isFailed(status)) {
                    // Back to STATE_INIT with progress 0, so the next startDownload passes its
                    // guard and a new notification starts from an empty bar.
                    getDownloadProgress().setState(DownloadProgress.STATE_INIT);
                    getDownloadProgress().setProgress(0);
                    if (notificationBuilder != null) {
                        notificationBuilder.setContentTitle(Kits.getString(R.string.app_upgrade_download_fail));
                        notificationBuilder.setContentText("");
                        notificationBuilder.setAutoCancel(true);
                        refreshNotification();
                    }
                } else if (status == 4) {
                    // 4: 下载完成
                    getDownloadProgress().setState(DownloadProgress.STATE_FINISH);
                    if (notificationBuilder != null) {
                        // Forces a full bar even if the last progress callback reported less than
                        // 100.
                        notificationBuilder.setProgress(100, 100, false);
                        notificationBuilder.setContentTitle(Kits.getString(R.string.app_upgrade_download_finish));
                        notificationBuilder.setContentText("");
                        notificationBuilder.setAutoCancel(true);
                        refreshNotification();
                    }
                    // Runs on the Handler's thread; installApk may open ApkIntegrityFailActivity,
                    // AppUpdateActivity or the system installer.
                    installApk(BaseApp.getContext(), file);
                }
            });
        }
    };

    private void postToMainHandler(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Posts the builder's current state under NOTIFICATION_ID; it does nothing without a builder
     * or, on API 33 and above, without notification permission.
     */
    private void refreshNotification() {
        if (notificationBuilder == null) {
            AppLogger.error(TAG, "showNotificationInternal - builder is null");
            return;
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BaseApp.getApplication());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(BaseApp.getContext(),
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Name and description use the same string; IMPORTANCE_HIGH and public lock-screen visibility
     * apply to every notification on this channel.
     */
    private void createNotificationChannel() {
        CharSequence name = Kits.getString(R.string.app_upgrade_channel_name);
        String description = Kits.getString(R.string.app_upgrade_channel_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManager = BaseApp.getApplication().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 判断安装包元数据信息合法性
     * @param newAppSourceFile 新安装包文件
     * @return true：合法
     */
    private boolean checkIntegrity(File newAppSourceFile) {
        Context context = BaseApp.getContext();

        String packageName = Kits.getPackageName();
        // Looks up the hash HiPkgSignManager reports for the installed package, which the new
        // archive is checked against.
        String oldAppSha256 = HiPkgSignManager.getInstalledAppHash(context, packageName);
        // When no installed hash is available the check passes, and the file goes on to
        // installation.
        if (Kits.isEmptySting(oldAppSha256)) {
            return true;
        }

        // The canonical path resolves relative parts and symlinks before the archive is checked.
        String archivePath = Kits.getCanonicalPath(newAppSourceFile);
        return HiPkgSignManager.doCheckArchiveApk(context, oldAppSha256, archivePath, packageName);
    }

    /**
     * 下载进度信息
     */
    public static class DownloadProgress {
        /**
         * 初始化状态
         */
        public static final int STATE_INIT = 0;
        /**
         * 下载中
         */
        public static final int STATE_DOWNLOADING = 1;
        /**
         * 下载完成
         */
        public static final int STATE_FINISH = 3;
        /**
         * 下载状态
         */
        private int state;
        /**
         * 下载进度
         */
        private int progress;

        /**
         * Private, so the helper's own progress field is the only instance; field defaults start
         * it at STATE_INIT with progress 0.
         */
        private DownloadProgress() {
        }

        public int getState() {
            return state;
        }

        public int getProgress() {
            return progress;
        }

        /**
         * Accepts any int; the helper only writes the STATE_* constants.
         */
        public void setState(int state) {
            this.state = state;
        }

        /**
         * Holds the last percentage from onProgress and is reset to 0 on failure; showNotification
         * reads it to seed the bar.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

}
