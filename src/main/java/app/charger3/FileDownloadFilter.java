package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import kj.r_2;

public final class FileDownloadFilter implements r_2 {
    public FileDownloadFilter() {
    }

    @Override // kj.r_2
    public final boolean test(Object obj) throws Throwable {
        boolean isXmlConfigDownloadSuccessChecked;
        // Passes an item on only when isXmlConfigDownloadSuccess returns true; all other
        // items are filtered out.
        isXmlConfigDownloadSuccessChecked = LiveBinPlatformService.isXmlConfigDownloadSuccess((FileDownloadItem) obj);
        return isXmlConfigDownloadSuccessChecked;
    }

    public FileDownloadFilter(int i) {
    }
}
