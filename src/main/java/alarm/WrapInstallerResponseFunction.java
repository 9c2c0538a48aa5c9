/*
 * Wraps an InstallerRegisterResponse as the data of a new BaseResponse built with the one-argument
 * constructor. Other argument types fail the cast.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.InstallerRegisterResponse;

import io.reactivex.rxjava3.functions.Function;

public final class WrapInstallerResponseFunction implements Function {
    public WrapInstallerResponseFunction() {
    }

    @Override
		public final Object apply(Object obj) {
			return (new BaseResponse<>((InstallerRegisterResponse) obj));
    }
	    
}
