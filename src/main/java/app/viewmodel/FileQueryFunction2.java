package app.viewmodel;

import app.export.config.FileDownloadConfig;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * File download query
 */
public final class FileQueryFunction2 implements Function<FileManagerApi,
        ObservableSource<BaseResponse<List<FileDownloadItem>>>> {
    /**
     * Despite the name, this holds the FileDownloadConfig given to the constructor. It is stored
     * by reference, so changes to that config before apply runs affect the listing request.
     */
    public final FileDownloadConfig fileFilter;

    /**
     * 文件下载查询的函数构造器
     *
     * @param displayConfig 文件下载配置
     */
    public FileQueryFunction2(FileDownloadConfig displayConfig) {
        this.fileFilter = displayConfig;
    }

    /**
     * 根据传入的 API 对象和文件下载配置，获取文件下载的 API 返回结果
     *
     * @param api 用于获取文件下载的 API 对象
     * @return 返回获取文件下载的 API 调用结果，结果类型为 BaseResponse<List<FileDownloadItem>>
     */
    @Override
    public final ObservableSource<BaseResponse<List<FileDownloadItem>>> apply(FileManagerApi api) {
        FileDownloadConfig displayConfig = this.fileFilter;
        return api.getDownloadFileList(displayConfig);
    }
}
