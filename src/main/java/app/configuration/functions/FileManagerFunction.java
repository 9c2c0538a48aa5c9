package app.configuration.functions;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

/**
 * The input must be a FileManagerApi, passed to CommonClickItemFragment.safeQueryFileDownload.
 */
public final class FileManagerFunction implements o_2 {

    @Override
    public java.lang.Object apply(java.lang.Object object) {
        return CommonClickItemFragment.safeQueryFileDownload((FileManagerApi) object);
    }
}
