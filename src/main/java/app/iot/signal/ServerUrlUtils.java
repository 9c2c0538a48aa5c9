/*
 * Builds server URLs from the current ConnectParam. buildBaseUrl joins scheme, address and port;
 * the other methods add null and empty-address guards around it or prefix a relative path with it.
 */
package app.iot.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

import java.util.Optional;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.startup.ConnParamMapper;

/**
 * 服务器地址工具类
 */
public class ServerUrlUtils {
    public static final String HTTPS_PREFIX = "https://";

    public static String getServerBaseUrl(ConnectParam serverInfo) {
        return buildBaseUrl(serverInfo);
    }

    public static boolean isServerAddressPresent(ConnectParam connectParam) {
        return hasServerAddress(connectParam);
    }

    /**
     * 拼接服务器地址
     * @param url 相对地址
     * @return 拼接后服务器地址
     */
    public static String buildFullUrl(String url) {
        // A null path gives an empty string, not null.
        if (url == null) {
            return "";
        }
        // Without a connector, params or address, the relative path comes back unprefixed.
        ConnectParam serverInfo = (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper()).orElse(null);
        if (serverInfo == null) {
            return url;
        }
        String baseUrl = serverInfo.getAddress();
        if (StringUtils.isEmptySting(baseUrl)) {
            return url;
        }
        // 拼接完整地址
        return buildBaseUrl(serverInfo)
            + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String getCurrentBaseUrl() {
        // The filter drops params with an empty address before buildBaseUrl reads it; any gap in
        // the chain yields an empty string.
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper())
            .filter(new ValidServerConfigPredicate())
            .map(new ServerAddressMapper())
            .orElse("");
    }

    /**
     * 是否存在服务器地址
     * @param connectParam 连接参数
     * @return 是否存在服务器地址
     */
    public static boolean hasServerAddress(ConnectParam connectParam) {
        // connectParam must be non-null, since its address is read directly.
        return !Kits.isEmptySting(connectParam.getAddress());
    }

    /**
     * 构建服务器地址
     * @param serverInfo 服务器信息
     * @return 服务器地址
     */
    public static String buildBaseUrl(ConnectParam serverInfo) {
        String address = serverInfo.getAddress();
        StringBuilder addressBuilder = new StringBuilder(
            address.startsWith("http") ? address : HTTPS_PREFIX + address);
        return addressBuilder.append(":")
            .append(serverInfo.getPort())
            .toString();
    }
}
