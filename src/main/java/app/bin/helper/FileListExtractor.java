/*
 * Function that casts its argument to FileUploadParams and returns its file list, for mapping
 * chains.
 */
package app.bin.helper;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import java.util.function.Function;

public final class FileListExtractor implements Function {
    public FileListExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileUploadParams) obj).getFileList();
    }
}
