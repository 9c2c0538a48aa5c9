package app.upgrade.mapper;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

public final class FileListMapper implements o_2 {
    public Object apply(Object o) throws Throwable {
        // Any Throwable from requestPackageInfo passes straight out of apply.
        return UpgradeViewModel.requestPackageInfo((FileManagerApi) o);
    }
}
