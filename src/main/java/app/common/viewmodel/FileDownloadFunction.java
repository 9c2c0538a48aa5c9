package app.common.viewmodel;

import com.velrotia.app.platform.filemanager.ElvomexFileApi;
import com.velrotia.app.platform.powerm.bean.ElvomexDownloadFileCfg;

import io.reactivex.rxjava3.functions.Function;

/**
 * Holds the file name and config so the download can be requested once the ElvomexFileApi instance
 * passed to apply is available.
 */
public final class FileDownloadFunction implements Function {
    public final String fileName;

    public final ElvomexDownloadFileCfg downloadCfg;

    public FileDownloadFunction(String fileName, ElvomexDownloadFileCfg downloadCfg) {
        this.fileName = fileName;
        this.downloadCfg = downloadCfg;
    }

    @Override
    public final Object apply(Object apiObject) {
        String fileName = this.fileName;
        ElvomexDownloadFileCfg downloadCfg = this.downloadCfg;
        return ((ElvomexFileApi) apiObject).downloadElvomexFile(fileName, downloadCfg);
    }
}
