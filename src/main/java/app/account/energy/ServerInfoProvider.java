/*
 * Replaces the networked server-info lookup with a local answer: getServerInfo builds a ServerInfo
 * holding only the device's default time zone ID and emits it once, wrapped as a success. The HTTP
 * connector is still handed to the parent, but this override never uses it.
 */
package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;

import alarm.ElvomexGeneralService;

import app.http.retrofit.HttpServiceConnector;

import java.util.TimeZone;
import io.reactivex.rxjava3.core.Observable;

public class ServerInfoProvider extends ElvomexGeneralService {
    public ServerInfoProvider(HttpServiceConnector httpServiceConnector) {
        super(httpServiceConnector);
    }

    @Override // alarm.ElvomexGeneralService
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setTimeZone(TimeZone.getDefault().getID());
        return Observable.just(BaseResponse.succeed(serverInfo));
    }

    /**
     * The int argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public ServerInfoProvider(HttpServiceConnector httpServiceConnector, int ignored) {
        super(httpServiceConnector);
    }
}
