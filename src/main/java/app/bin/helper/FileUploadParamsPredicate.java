package app.bin.helper;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import java.util.function.Predicate;

/**
 * 文件上传参数过滤条件
 *
 */
public final class FileUploadParamsPredicate implements Predicate<FileUploadParams> {
    @Override
    public boolean test(FileUploadParams params) {
        // Keeps only upload params that LiveBinBelsaZaHelper treats as revocation params.
        return LiveBinBelsaZaHelper.isRevocationParams(params);
    }
}
