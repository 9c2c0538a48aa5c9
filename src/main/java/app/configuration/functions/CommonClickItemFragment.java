/*
 * Shows a list of common setting items and acts on an item click according to the setting type: it
 * routes to the united setting page, opens the bridged network page, or starts an export download.
 * The download result is posted to downloadItemLiveData and shown as a result dialog. In onCreate
 * it finds the ActivityThread handler by reflection and puts messageCallback in place of that
 * handler's callback, so message code 18 reloads the list. onDestroy disposes the export
 * subscription and puts the saved callback back. The LiveData observer is attached on resume, at
 * most one at a time.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.databinding.CommonClickItemBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.HandlerHookUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.ExportFileResultFragment;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.opensite2.ReportResultDialog;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 通用条目设置
 */
@Router(path = "/configuration/CommonClickItemActivity")
public class CommonClickItemFragment extends UnitedSettingFragment<ViewDataBinding> {
    public static final String GROUP_TAG = "CommonGroupFragment";
    /**
     * Created once in the constructor and kept. restoreHandlerHook compares the installed callback
     * by identity, and a fresh method reference would be a different object, so the restore would
     * be skipped.
     */
    public Handler.Callback messageCallback;
    /**
     * Carries download results from the Rx observer to onDownloadStatusChanged. postValue lets any
     * thread publish, and the observer then runs on the main thread.
     */
    public final MutableLiveData<FileDownloadItem> downloadItemLiveData = new MutableLiveData<>();
    /**
     * The result dialog currently on screen. It is dismissed before the next one replaces it.
     */
    public BaseDialogFragment2 dialogFragment;
    /**
     * hookedHandler, hookedCallbackField and originalCallback are set together, and only once
     * installHandlerHook reaches the callback field. While hookedHandler is null,
     * restoreHandlerHook does nothing.
     */
    private Handler hookedHandler;
    private Field hookedCallbackField;
    private Handler.Callback originalCallback;
    /**
     * Subscription of the export download. It is disposed in onDestroy so the Rx chain stops
     * delivering to a destroyed fragment.
     */
    private Disposable exportDisposable;

    /**
     * 构造函数
     */
    public CommonClickItemFragment() {
        messageCallback = this::handleHookMessage;
    }

    @Override
    public boolean isDataAllowed(ICommonSettingData item) {
        // The item's default content value is read as a type, falling back to the -1 passed here.
        // For example, value "5" on a type 7 list opens the united setting page with setting_type
        // 5. Type 19 opens the bridged network page whatever the setting type is. Every path
        // returns true.
        int type = StringUtils2.parseIntOrDefault(item.getDefaultContentValue(), -1);
        type = StringUtils2.parseIntOrDefault(item.getDefaultContentValue(), -1);
        if (type == 19) {
            openBridgedNetworkSetting();
        } else if ((getSettingType() == 7 || getSettingType() == 19)) {
            // -1 means the item gives no usable type, so the click is accepted without navigating.
            if (type == -1) {
                return true;
            }
            Bundle bundle = new Bundle();
            bundle.putString("setting_title", item.getItemTitle());
            bundle.putInt("setting_type", type);
            RouterUtils.startActivity(getUnitedSettingUrl(), bundle);
        } else if (getSettingType() == 12) {
            observeFileDownload();
        }
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        setDataBindingEnabled(true);
    }

    /**
     * Route paths are kept in overridable methods so a subclass can send navigation elsewhere.
     * getSelfUrl is passed as target_fragment_url when the bridged network page opens.
     */
    public String getUnitedSettingUrl() {
        return "/configuration/UnitedSettingActivity";
    }

    public String getSelfUrl() {
        return "/configuration/CommonClickItemActivity";
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Installed in onCreate so the hook stays in place for the fragment's whole life until
        // onDestroy undoes it.
        installHandlerHook();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is bound to the view lifecycle and is removed when the view is destroyed.
        // The hasObservers check re-adds it on the next resume without stacking duplicates.
        if (!downloadItemLiveData.hasObservers()) {
            downloadItemLiveData.observe(getViewLifecycleOwner(), this::onDownloadStatusChanged);
        }
    }

    @Override
    public void onDestroy() {
        if (exportDisposable != null) {
            exportDisposable.dispose();
        }
        // The export is disposed first, then the handler callback is restored, and only then does
        // the base class tear down.
        restoreHandlerHook();
        super.onDestroy();
    }

    private void restoreHandlerHook() {
        try {
            // The saved callback is written back only if the field still holds this fragment's
            // callback, so a callback that other code installed later is not overwritten.
            if (hookedHandler != null && hookedCallbackField.get(hookedHandler) == messageCallback) {
                HandlerHookUtils.setPropertyValue(hookedCallbackField, hookedHandler, originalCallback);
            }
        } catch (Exception e) {
            AppLogger.info(GROUP_TAG, "unplugHook" + e.getMessage());
        }
    }

    public final boolean handleHookMessage(Message msg) {
        // Returning false lets Handler.dispatchMessage go on to the handler's own handleMessage.
        // Every message, code 18 included, is still processed as before; this callback only adds a
        // reload on code 18.
        if (msg.what == 18) {
            refreshLayout();
        }
        return false;
    }

    public final void refreshLayout() {
        try {
            // Shows the loading view and then reloads the list. Any exception is only logged.
            showLoading();
            loadData();
        } catch (Exception e) {
            AppLogger.error(GROUP_TAG, "fresh layout failed");
        }
    }

    public final void installHandlerHook() {
        try {
            // A lookup that yields null returns before any field is recorded, which leaves
            // restoreHandlerHook with nothing to undo.
            Object obj = HandlerHookUtils.getActivityThread();
            if (obj == null) {
                return;
            }

            Field mhField = HandlerHookUtils.findFieldByName(obj.getClass(), "mH");
            if (mhField == null) {
                return;
            }

            Object mhValue = mhField.get(obj);
            if (mhValue == null) {
                return;
            }

            Handler handler = (Handler) mhValue;
            // The handler's existing callback is kept to be put back at destroy; it is not chained.
            Field msgCallback = HandlerHookUtils.findFieldByName(handler.getClass(), "mCallback");
            originalCallback = (Handler.Callback) msgCallback.get(handler);
            hookedHandler = handler;
            hookedCallbackField = msgCallback;

            // 替换ActivityThread中mH的callback
            HandlerHookUtils.setPropertyValue(msgCallback, handler, messageCallback);
        } catch (Exception e) {
            AppLogger.info(GROUP_TAG, "plugHook" + e.getMessage());
        }
    }

    /**
     * 打开网桥设置界面
     */
    public final void openBridgedNetworkSetting() {
        Bundle bundle = new Bundle();
        // Always sends setting_type 19 with this page's route as the target, whichever item was
        // clicked.
        bundle.putString("setting_title", BaseApp.getContext().getString(R.string.pli_bridged_network_configuration));
        bundle.putInt("setting_type", 19);
        bundle.putString("target_fragment_url", getSelfUrl());
        RouterUtils.startActivity(getUnitedSettingUrl(), bundle);
    }

    public void setDataBindingEnabled(boolean enabled) {
        // Only a CommonClickItemBinding has the enabled flag; other binding types are left
        // untouched.
        if (mDataBinding instanceof CommonClickItemBinding) {
            ((CommonClickItemBinding) mDataBinding).setEnabledFlag(enabled);
        }
    }

    public final void showExportResultDialog(boolean isSuccess, String message) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        String title = getString(R.string.live_dps_acceptance);
        String msg = getString(isSuccess ? R.string.export_file_success : R.string.export_file_fail);
        ArrayList<String> values = StringListUtil.newList(message);
        // On success, a ReportResultDialog lists the message, which is the exported file path. On
        // failure, ExportFileResultFragment shows the error message. Both are shown under the same
        // tag.
        dialogFragment = isSuccess ? ReportResultDialog.newInstance(title, msg, values)
                : new ExportFileResultFragment(false, message, msg);
        showDialogFragment(dialogFragment, "ExportFileResultFragment");
    }

    /**
     * Static so that flatMap can use it as a method reference. It asks the file manager for a
     * download of type 10 with the flag set to false.
     */
    public static Observable<FileDownloadItem> safeQueryFileDownload(FileManagerApi fileApi) {
        return fileApi.downloadFileByType(10, false);
    }

    public final void observeFileDownload() {
        // The service lookup and the download run on the io scheduler, and the callbacks run on
        // the main thread.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(CommonClickItemFragment::safeQueryFileDownload)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FileDownloadItem>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        exportDisposable = d;
                        showLoading();
                        // The key listener consumes every key, back included, and shows a tip
                        // instead. This keeps the loading dialog from being dismissed while the
                        // export runs.
                        mLoadingFragment.getDialog()
                                .setOnKeyListener((dialog, keyCode, event) -> {
                                    ToastUtils.show(getString(R.string.live_download_acc_report_info_tips));
                                    return true;
                                });
                    }

                    @Override
                    public void onNext(@NonNull FileDownloadItem item) {
                        // Loading stays up here; it is dismissed only on complete or error.
                        downloadItemLiveData.postValue(item);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // A failure is turned into an item with status -1. onDownloadStatusChanged
                        // treats that as failed, because only status 0 counts as success.
                        FileDownloadItem item = new FileDownloadItem();
                        item.setStatus(-1);
                        downloadItemLiveData.postValue(item);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    // 显示导出结果
    public final void onDownloadStatusChanged(FileDownloadItem fileItem) {
        // Status 0 shows success with the file path. Any other status, such as the -1 posted on
        // error, shows failure with the item's message.
        boolean isSuccess = fileItem.getStatus() == 0;
        showExportResultDialog(isSuccess, isSuccess ? fileItem.getFilePath() : fileItem.getMessage());
    }
}
