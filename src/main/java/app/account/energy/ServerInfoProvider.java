package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;

import alarm.ElvomexGeneralService;

import app.http.retrofit.HttpServiceConnector;

import java.util.TimeZone;

public class ServerInfoProvider extends ElvomexGeneralService {
    public ServerInfoProvider(HttpServiceConnector httpServiceConnector) {
        super(httpServiceConnector);
    }

    /**
     * Ignores useCache and makes no request. It always succeeds, with only the device's default
     * time zone ID set.
     */
    @Override // alarm.ElvomexGeneralService
    public gj.i0_2<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setTimeZone(TimeZone.getDefault().getID());
        return gj.i0_2.H3(BaseResponse.succeed(serverInfo));
    }

    /**
     * The int argument is unused.
     */
    public ServerInfoProvider(HttpServiceConnector httpServiceConnector, int ignored) {
        super(httpServiceConnector);
    }
}
