package ixvelia;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import alarm.SiteElvomexConnection;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceConnectorFactory;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;

import connector.ConnectionRegistry;

public class UpgradeLauncher {
    public static final String UPGRADE_CONFIG_FILE = "down_load_upgrade_config.json";

    /**
     * Connectors are set up in the order site, torrevia, then houp. Each one is registered, given
     * its parameters, then activated under the same key, and its param type matches that key. All
     * three share the port from the bean.
     */
    public static void configureConnections(DoMainConfigBean domainBean) {
        ConnectParam connectParam = buildSiteConnectParam(domainBean);
        configureSiteElvomexConnector(connectParam);
        configureTorreviaConnector(domainBean);
        configureHoupConnector(domainBean);
    }

    /**
     * domainBean must be non-null because it is read here without a check. The site address comes
     * from getDoMain, while torrevia uses getTorrevia and houp uses getDestUri.
     */
    private static ConnectParam buildSiteConnectParam(DoMainConfigBean domainBean) {
        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withAddress(domainBean.getDoMain());
        builder.withPort(domainBean.getPort());
        builder.withType("site_elvomex");
        builder.withOrgName("");
        return new ConnectParam(builder);
    }

    private static void configureSiteElvomexConnector(ConnectParam param) {
        // The cast throws ClassCastException if the factory returns any other type for
        // SITE_ELVOMEX.
        AbstractServiceConnector siteConnection = (SiteElvomexConnection) ServiceConnectorFactory.createConnector(SystemType.SITE_ELVOMEX);
        ConnectionRegistry.register("site_elvomex", siteConnection);
        siteConnection.setConnParam(param);
        ConnectionRegistry.activate("site_elvomex");
    }

    private static void configureTorreviaConnector(DoMainConfigBean domainBean) {
        ServiceConnector torreviaConnector = ServiceConnectorFactory.createConnector(SystemType.TORREVIA);
        ConnectionRegistry.register("torrevia", torreviaConnector);

        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withAddress(domainBean.getTorrevia());
        builder.withPort(domainBean.getPort());
        builder.withType("torrevia");
        builder.withOrgName("");
        torreviaConnector.setConnParam(new ConnectParam(builder));

        ConnectionRegistry.activate("torrevia");
    }

    private static void configureHoupConnector(DoMainConfigBean domainBean) {
        ServiceConnector houpConnector = ServiceConnectorFactory.createConnector(SystemType.HOUP);
        ConnectionRegistry.register("houp_down_upgrade", houpConnector);

        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withAddress(domainBean.getDestUri());
        builder.withPort(domainBean.getPort());
        builder.withType("houp_down_upgrade");
        builder.withOrgName("");
        houpConnector.setConnParam(new ConnectParam(builder));

        ConnectionRegistry.activate("houp_down_upgrade");
    }
    public static void startUpgradeActivity(@NonNull Bundle bundle, @NonNull Activity activity, int requestCode) {
        // The bean is read from the asset file on every call. Connections are set up before
        // routing, so they are already active when the activity starts. The caller's bundle is
        // changed in place to carry the bean under "profile_info".
        DoMainConfigBean domainBean = JsonUtil.getDataFromAssetFile(DoMainConfigBean.class, UPGRADE_CONFIG_FILE);
        configureConnections(domainBean);
        bundle.putSerializable("profile_info", domainBean);
        RouterUtils.startActivityForResult(activity, "/upgrade/LanleRioDownUpgradeActivity", requestCode, bundle);
    }
}
