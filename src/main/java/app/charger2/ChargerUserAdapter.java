/*
 * Handles sessions locally and contacts no server. The token call sets the login, operation and
 * wifi_state provider flags to false, clears BinCapabilityCache, resets the provision store, and
 * emits a response holding an empty string. Both logout methods lead into that call; the
 * parameterless one uses LogoutResponseMapper to replace the result with a response wrapping a new
 * Object.
 */
package app.charger2;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.bin.BinCapabilityCache;
import app.bin.ProvisionStoreImpl;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

/**
 * Local user session API adapter.
 */
public class ChargerUserAdapter implements UserApi {
    public static final String TAG = "ChargerUserAdapterService";

    public ChargerUserAdapter() {}

    @Override
    public Observable<BaseResponse<String>> getLoginToken(UserParam authParam, boolean isNeedClose) {
        AppLogger.info(TAG, "logout,clear cache");
        ContProviderUtils.put("login",false);
        ContProviderUtils.put("operation",false);
        ContProviderUtils.put("wifi_state",false);
        BinCapabilityCache.clearCapabilities();
        ProvisionStoreImpl.getInstance().reset();
        BaseResponse<String> result = new BaseResponse<>("");
        return Observable.just(result);
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam authParam) {
        // getLoginToken reads neither authParam nor isNeedClose, so the null passed by the
        // parameterless logout is harmless here.
        return getLoginToken(authParam, false);
    }

    @Override
    public Observable<BaseResponse<Object>> logout() {
        return logout(null).flatMap(new LogoutResponseMapper());
    }
    public static ObservableSource logoutResultOrEmpty(BaseResponse obj) {
        try {
            return emptyLogoutResult(obj);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    public static ObservableSource emptyLogoutResult(BaseResponse baseResponse) throws Throwable {
        return Observable.just(new BaseResponse<>(new Object()));
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
