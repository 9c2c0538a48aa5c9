/*
 * Maps each FileSelectItem to FileUploadParams by calling the captured view model's
 * buildUploadParams with a fixed first argument "0". Because it is a java.util.function.Function,
 * it can be used directly in a stream map, and every item shares the same handler and argument.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import java.util.function.Function;

/**
 * 上传文件的FilterMapper实现
 *
 */
public final class FileSelectMapper implements Function<FileSelectItem, FileUploadParams> {
    public final UploadFileViewModel fileHandler;

    /**
     * 文件上传处理的函数构造器
     *
     * @param fileHandler 文件处理器
     */
    public FileSelectMapper(UploadFileViewModel fileHandler) {
        this.fileHandler = fileHandler;
    }

    /**
     * 根据传入的文件选择项，创建并返回上传参数的Bean对象
     *
     * @param item 包含文件信息和上传参数的文件选择项
     * @return 构建好的上传参数的Bean对象
     */
    @Override
    public final FileUploadParams apply(FileSelectItem item) {
        return fileHandler.buildUploadParams("0", item);
    }
}
