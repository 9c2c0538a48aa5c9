/*
 * Observer for the extraction stream that only records each subscription in the owning view
 * model's map and composite, so onCleared can release it; items and termination use the inherited
 * handling.
 */
package houp.download;

import com.velrotia.app.base.bean.DefaultObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class UnzipObserver extends DefaultObserver<Boolean> {
    private final DownUpgradeViewModel viewModel;

    private final File file;

    public UnzipObserver(DownUpgradeViewModel viewModel, File file) {
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The key joins the extraction root's name with its lastModified value; for example, name
        // "pkg" with lastModified 1234 gives "pkg1234".
        this.viewModel.disposableMap.put(this.file.getName() + this.file.lastModified(), disposable);
        this.viewModel.disposables.add(disposable);
    }
}
