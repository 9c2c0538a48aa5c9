/*
 * RxJava function that turns each FileUploadParams into the Observable built by
 * buildUploadObservable, with its flag set to true. It uses the file service given at
 * construction, and other non-null input types throw ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.functions.Function;

/**
 * 文件上传映射器
 */
public final class FileUploadMapper implements Function {

    public final LiBatteryFileManagerService fileService;

    public FileUploadMapper(LiBatteryFileManagerService fileService) {
        this.fileService = fileService;
    }

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return fileService.buildUploadObservable((FileUploadParams) t, true);
    }
}
