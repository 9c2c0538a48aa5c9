package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.configuration.bean.UpsWifiBean;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Download the file conversion wifidata package
 */
public final class FileDownloadMapper implements Function<FileDownloadItem, BaseResponse<List<UpsWifiBean>>> {
    @Override
    public final BaseResponse<List<UpsWifiBean>> apply(FileDownloadItem item) throws Throwable {
        // The conversion rule lives in ConfigViewModel.parseWifiList. Anything it throws
        // propagates, as Function allows.
        return ConfigViewModel.parseWifiList(item);
    }
}
