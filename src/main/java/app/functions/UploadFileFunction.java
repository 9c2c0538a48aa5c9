/*
 * RxJava Function that keeps one FileUploadParams and, on apply, casts the received service to
 * FileManagerApi and returns its uploadFile result for those params.
 * PmCheckUpgradeViewModel.uploadFileSafe uses it in flatMap after the asynchronous FileManagerApi
 * lookup, so the same params object is sent to every service it receives.
 */
package app.functions;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import io.reactivex.rxjava3.functions.Function;

/**
 * Uploads the given parameters through a {@link FileManagerApi}.
 */
public final class UploadFileFunction implements Function {
  public final FileUploadParams uploadParams;

  public UploadFileFunction(
       FileUploadParams uploadParams
  ) {
    this.uploadParams = uploadParams;
  }

  @Override
  public final Object apply(Object fileManagerService) {
    FileUploadParams lambdaUploadParams = this.uploadParams;
    return ((FileManagerApi)
                fileManagerService)
                .uploadFile(lambdaUploadParams);
  }
}
