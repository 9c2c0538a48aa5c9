/*
 * Receives the Boolean result of each per-file upgrade download and logs any error with its
 * message chain. On subscription it registers its Disposable with the owning model under the
 * package identity, so the model can pause the download, check for cancellation, or dispose
 * everything when it is cleared.
 */
package houp.download;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import app.log.AppLogger;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 升级包下载的观察者，记录订阅以便暂停下载
 */
public class DownloadObserver extends DefaultObserver<Boolean> {
    private final HoupDownModel model;

    private final FirmWareInfoBean.DataBean dataBean;

    public DownloadObserver(HoupDownModel model, FirmWareInfoBean.DataBean dataBean) {
        this.model = model;
        this.dataBean = dataBean;
    }

    @Override
    public void onError(Throwable throwable) {
        AppLogger.error(HoupDownModel.LOG_TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("downloadUpgradePackage throwable: ")));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The map is keyed by identity, so a new download of the same package replaces the earlier
        // entry, while the composite keeps both.
        model.mDisposableMap.put(dataBean.getIdentity(), disposable);
        model.mCompositeDisposable.add(disposable);
    }
}
