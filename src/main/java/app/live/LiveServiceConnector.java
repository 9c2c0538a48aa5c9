/*
 * Chooses and installs the ServiceConnector for a connection parameter. Bluetooth links get the
 * bin connector and links that are neither Bluetooth nor WiFi get the HTTP connector. WiFi
 * parameters are first rewritten from the first matching entry in an asset JSON file, then mapped
 * to the lithium-battery, bin or HTTP connector. Along the way setConnParam records the
 * master-slave and log-export-resumption flags in ContProviderUtils.
 */
package app.live;

import android.util.Pair;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connector.LiBatteryConnectService;
import app.connector2.ServiceConnectorDelegate;
import app.log.AppLogger;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bean.ConnectConvertInfo;

import java.util.Locale;
import java.util.Optional;

/**
 * 用于从配置文件转化地址
 */
public class LiveServiceConnector extends ServiceConnectorDelegate {
    public static final String TAG = "LiveServiceConnector";

    public static final String CONVERT_SERVER_FILE = "LIVE/live_convert_server.json";
    public static final String MASTER_BIN_SERVER_FILE = "LIVE/ralbetec_server.json";
    public static final String BIN_PROTOCOL = "bin";

    /**
     * An entry matches when its type equals the parameter's type and its isConvert accepts the
     * parameter's address.
     */
    private static boolean isMatchingConvert(ConnectParam connParam, ConnectConvertInfo info) {
        return info.getType().equals(connParam.getType()) && info.isConvert(connParam.getAddress());
    }

    /**
     * Returns the original parameter with a null entry when nothing matches; otherwise returns the
     * rewritten parameter with the entry that produced it.
     */
    public final Pair<ConnectParam, ConnectConvertInfo> convertConnParam(ConnectParam connParam) {
        ConnectConvertInfo convert = JsonUtil.getListFromAssetFile(ConnectConvertInfo.class, CONVERT_SERVER_FILE)
                .stream()
                .filter(item -> isMatchingConvert(connParam, item))
                .findFirst()
                .orElse(null);
        // 从配置文件读，如果没有特定的协议则默认手机WiFi走http，蓝牙走bin
        // 协议从配置文件查找，修改服务器地址
        if (convert == null) {
            return new Pair<>(connParam, null);
        }

        String address = convert.getIp();
        int port = convert.getPort();
        String type = convert.getType();
        String protocol = convert.getProtocol();

        ConnectParam.Builder connBuilder = ConnectParam.newBuilder();
        // Address, type and protocol come from the entry; link type, Bluetooth parameter, org
        // name, source, cipher suites and error flag are copied from the original.
        ConnectParam connConverted = connBuilder
                .withAddress(address)
                .withPort(port == -1 ? connParam.getPort() : port)
                .withLinkType(connParam.getLinkType())
                .withBtParam(connParam.getBtParam())
                .withType(type)
                .withProtocol(protocol)
                .withOrgName(connParam.getOrgName())
                .withSource(connParam.getSource())
                .withUnsafeCipherSuites(connParam.getUnsafeCipherSuites())
                .withReturnOriginConnError(connParam.isReturnOriginConnError())
                .build();
        return new Pair<>(connConverted, convert);
    }

    /**
     * Checks run in order: type "live_c_li_battery" wins regardless of protocol, then any protocol
     * containing "bin", and otherwise HTTP.
     */
    public final ServiceConnector createConnector(ConnectParam connConverted, ConnectConvertInfo convert) {
        AppLogger.info(TAG, "createLinkWifiConnector type = " + connConverted.getType());
        if ("live_c_li_battery".equals(connConverted.getType())) {
            // 锂电池
            return new LiBatteryConnectService();
        }
        if (convert != null && !StringUtils.isEmptySting(convert.getProtocol())
                && convert.getProtocol().contains(BIN_PROTOCOL)) {
            // 协议中含有通讯协议Bin 并且连接类型为WiFi就走bin协议
            AppLogger.info(TAG, "createLinkWifiConnector protocol = " + convert.getProtocol());
            ConnectConvertInfo ralbeTecServer = JsonUtil.getDataFromAssetFile(ConnectConvertInfo.class,
                    MASTER_BIN_SERVER_FILE);
            if (ralbeTecServer != null) {
                // True when the converted IP starts with the target read from the master bin
                // server file; if that file yields null, the flag keeps the false set by
                // setConnParam.
                ContProviderUtils.put("key_master_slave_protocol", convert.getIp().startsWith(ralbeTecServer.getTarget()));
            }
            return new app.live.ServiceConnector();
        }
        AppLogger.info(TAG, "createLinkWifiConnector, httpServiceConnector.");
        return new LiveHttpServiceConnector();
    }

    @Override
    public void setEquipAddr(int equipAddr) {
        // do nothing.
    }

    @Override
    public final void setConnParam(ConnectParam connParam) {
        ConnectParam.LinkType linkType = connParam.getLinkType();
        // Reset first so a flag from a previous connection does not carry over.
        ContProviderUtils.put("key_master_slave_protocol", false);
        final ServiceConnector connector;
        if (linkType == ConnectParam.LinkType.LINK_BT) {
            connector = new app.live.ServiceConnector();
            connector.setConnParam(connParam);
        } else if (linkType == ConnectParam.LinkType.LINK_WIFI) {
            Pair<ConnectParam, ConnectConvertInfo> pair = convertConnParam(connParam);
            connector = createConnector(pair.first, pair.second);
            // The connector receives the rewritten parameter, not the original.
            connector.setConnParam(pair.first);
        } else {
            connector = new LiveHttpServiceConnector();
            connector.setConnParam(connParam);
        }
        // 日志导出支持断点续传
        if (Optional.ofNullable(connParam.getProtocol()).orElse("").toLowerCase(Locale.ROOT).contains(BIN_PROTOCOL)) {
            ContProviderUtils.put("key_log_export_resumption_supported", true);
        }
        setConnector(connector);
    }
}
