/*
 * Wraps an InstallerApplyResponse in a new BaseResponse as an RxJava mapper; other input types
 * throw ClassCastException, while null casts through.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.InstallerApplyResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Installer apply wrapper
 */
public final class InstallerApplyWrapper implements Function {
    public InstallerApplyWrapper() {}

    @Override
    public Object apply(Object installerApplyResponse) {
        return new BaseResponse<>((InstallerApplyResponse) installerApplyResponse);
    }
}
