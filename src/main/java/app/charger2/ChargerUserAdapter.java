package app.charger2;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.bin.BinCapabilityCache;
import app.bin.ProvisionStoreImpl;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import app.reactive.ApiSingle;
import app.reactive.Observable2;

/**
 * Local user session API adapter.
 */
public class ChargerUserAdapter implements UserApi {
    public static final String TAG = "ChargerUserAdapterService";

    public ChargerUserAdapter() {}

    @Override
    public Observable2<BaseResponse<String>> getLoginToken(UserParam authParam, boolean isNeedClose) {
        AppLogger.info(TAG, "logout,clear cache");
        ContProviderUtils.put("login",false);
        ContProviderUtils.put("operation",false);
        ContProviderUtils.put("wifi_state",false);
        BinCapabilityCache.clearCapabilities();
        ProvisionStoreImpl.getInstance().reset();
        BaseResponse<String> result = new BaseResponse<>("");
        return Observable2.just(result);
    }

    @Override
    public Observable2<BaseResponse<String>> logout(UserParam authParam) {
        // Logout reuses the reset path above.
        return getLoginToken(authParam, false);
    }

    @Override
    public Observable2<BaseResponse<Object>> logout() {
        // Replaces the string result with a response holding a new Object.
        return logout(null).flatMap(new LogoutResponseMapper(0));
    }
    /**
     * Unchecked wrapper so a caller need not declare Throwable.
     */
    public static ApiSingle logoutResultOrEmpty(BaseResponse obj) {
        try {
            return emptyLogoutResult(obj);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    public static ApiSingle emptyLogoutResult(BaseResponse baseResponse) throws Throwable {
        return Observable2.just(new BaseResponse<>(new Object()));
    }

    public ChargerUserAdapter(int i) {}

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
