/*
 * View model for the configuration file. It asks for OpenSiteService asynchronously through
 * ServiceFacade, flat-maps into one service call and posts the result into one of three LiveData
 * fields that the UI observes through read-only getters. The public entry points are thin pairs
 * that differ only in the boolean they pass: import with or without replace, and parse with or
 * without force. The forceLoad field records the force flag of the latest parse request. Each
 * subscription is tied to the view model's lifecycle through mLifeComDisposable under a string
 * key.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.iot.signal.FeatureUtils;
import app.converters.LiveHttpConfigService;
import app.log.AppLogger;
import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.annotations.NonNull;


/**
 * Import, export, import file viewModel.
 */
public class ConfigFileViewModel extends LoadingViewModel {
    public static final String TAG = "ConfigFileViewModel";
    public final MutableLiveData<Boolean> fileExistedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> importSuccessLiveData = new MutableLiveData<>();
    public final MutableLiveData<ImportedConfigFileInfo> importedFileInfoLiveData = new MutableLiveData<>();

    /**
     * Set before each parse request starts, so isForceLoad tells observers of
     * importedFileInfoLiveData which mode produced the result, provided no newer parse call has
     * overlapped it.
     */
    public boolean forceLoad = false;

    /**
     * Check the configuration file exists or not.
     */
    public void checkFileExisted() {
        // Resolves the service first, then switches to its isConfigFileExist observable; the
        // Boolean in the response ends up in fileExistedLiveData through setFileExisted.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(OpenSiteService::isConfigFileExist)
                .compose(mLifeComDisposable.createDisposable("checkFileExisted"))
                .subscribe(new BaseObserver<>((IObserverCallBack<Boolean>) this::setFileExisted));
    }

    /**
     * Import the configuration file.
     *
     * @param fileName file name
     */
    public void importConfigFile(String fileName) {
        requestImport(fileName, false);
    }

    /**
     * The enforcement is imported with the configuration file.
     *
     * @param fileName file name
     */
    public void importConfigFileAndReplace(String fileName) {
        requestImport(fileName, true);
    }

    /**
     * Resolve the configuration file. If you have already resolved it, use the old parsing result
     */
    public void parseConfigFileDefault() {
        parseConfigFile(false);
    }

    /**
     * Parse the configuration file forcibly, not call the cache.
     */
    public void parseConfigFileForced() {
        parseConfigFile(true);
    }

    /**
     * Get the imported configuration file information.
     *
     * @return imported configuration file information
     */
    public LiveData<ImportedConfigFileInfo> getImportedFileInfo() {
        return importedFileInfoLiveData;
    }

    /**
     * Check if there is a configuration file LiveData.
     *
     * @return True: Yes
     */
    public LiveData<Boolean> getFileExisted() {
        return fileExistedLiveData;
    }

    /**
     * Import the completed LiveData.
     *
     * @return Complete the import
     */
    public LiveData<Boolean> getImportSuccess() {
        return importSuccessLiveData;
    }

    /**
     * Shared by importConfigFile (replace false) and importConfigFileAndReplace (replace true);
     * the file name and flag go unchanged to exportConfig, and the Boolean result reaches
     * importSuccessLiveData.
     */
    public final void requestImport(String fileName, boolean replaceAndImport) {
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.exportConfig(fileName, replaceAndImport))
                .compose(mLifeComDisposable.createDisposable("importConfigFile"))
                .subscribe(new BaseObserver<>((IObserverCallBack<Boolean>) this::setImportSuccess));
    }

    public boolean isForceLoad() {
        return forceLoad;
    }

    /**
     * postValue lets this callback run on any thread, and LiveData delivers the value on the main
     * thread; a null data field is posted as null.
     */
    private void setFileExisted(BaseResponse<Boolean> response) {
        fileExistedLiveData.postValue(response.getData());
    }

    private void setImportSuccess(BaseResponse<Boolean> response) {
        importSuccessLiveData.postValue(response.getData());
    }

    private void setImportedFileInfo(BaseResponse<ImportedConfigFileInfo> response) {
        importedFileInfoLiveData.postValue(response.getData());
    }

    /**
     * Records the flag, then passes it along with LiveHttpConfigService.configDownloadFilePath,
     * which is read when the call is made and not when the service responds.
     */
    public final void parseConfigFile(boolean isForceParse) {
        forceLoad = isForceParse;
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.importConfigPath(isForceParse,
                        LiveHttpConfigService.configDownloadFilePath))
                .compose(mLifeComDisposable.createDisposable("parseConfigFile"))
                .subscribe(new BaseObserver<>((IObserverCallBack<ImportedConfigFileInfo>) this::setImportedFileInfo));
    }

    /**
     * 加载并解析配置文件
     *
     * @param forceLoad 是否强制加载
     */
    public void parseLoadConfigFile(boolean forceLoad) {
        this.forceLoad = forceLoad;
        // 当前为bin类型不需要解析配置文件
        if (FeatureUtils.getProtocol().contains("bin")) {
            AppLogger.error(TAG, "parseLoadConfigFile, current dev is bin.");
            importedFileInfoLiveData.postValue(null);
            return;
        }
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.importConfigFile(forceLoad))
                .compose(mLifeComDisposable.createDisposable("parseConfigFile"))
                .subscribe(new ParseConfigObserver());
    }

    /**
     * Unlike BaseObserver, this observer posts on both outcomes: the data on success, and null for
     * an unsuccessful response or an error. onComplete posts nothing, so a stream that completes
     * without emitting leaves the LiveData as it was.
     */
    public class ParseConfigObserver extends DisposableObserver<BaseResponse<ImportedConfigFileInfo>> {
        @Override
        public void onNext(@NonNull BaseResponse<ImportedConfigFileInfo> response) {
            if (response.isSuccess()) {
                importedFileInfoLiveData.postValue(response.getData());
            } else {
                importedFileInfoLiveData.postValue(null);
                AppLogger.error(TAG, "parseLoadConfigFile fail, nextStep to default logic.");
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            importedFileInfoLiveData.postValue(null);
            AppLogger.error(TAG, "parseLoadConfigFile error, nextStep to default logic.");
        }

        @Override
        public void onComplete() {}
    }
}
