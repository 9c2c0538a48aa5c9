/*
 * Holds the settings for one connection: a nested Builder collects values through chained with*
 * calls, and build() passes the builder to the constructor, which copies each value once into this
 * object. Most copied fields are final; device name, operation type, device address and Wi-Fi name
 * start from the builder but can be overwritten through setters. The HTTP client and Retrofit
 * object never come from the builder and stay null until set directly. BtParam carries Bluetooth
 * name, MAC, LE flag and category, and the two enums choose the link mode and caller kind.
 */
package app.connect;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 连接配置
 */
public class ConnectParam implements Serializable {

    /**
     * Changing this value makes Java serialization reject forms of this class written with the old
     * value.
     */
    private static final long serialVersionUID = 3212162206025961175L;
    /**
     * The same builder instance used at construction, kept so getBuilder can hand it back; later
     * changes made through it do not reach the values already copied here.
     */
    private final Builder builder;

    /**
     * 连接方式
     */
    public final LinkType linkType;

    /**
     * 地址
     */
    private final String address;
    /**
     * 端口
     */
    private final int port;
    /**
     * 连接类型
     */
    private final String type;
    /**
     * 当前连接方所属用途类型：sdk,app
     */
    private final HostType hostType;
    /**
     * 组织名称
     */
    private final String orgName;
    /**
     *  bt 参数
     */
    private final BtParam btParam;
    /**
     * 连接协议
     */
    private final String protocol;
    /**
     * 所属租户对象
     */
    private final ApplicationBean applicationBean;

    /**
     * 来源
     */
    private final String source;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 当前操作项
     */
    private int operationType;
    /**
     * 设备地址
     */
    private String deviceAddress;

    /**
     * 泛型okhttp 对象
     */
    private OkHttpClient httpClient;
    /**
     * 泛型retrofit 对象
     */
    private Retrofit retrofit;
    /**
     * WIFI name
     */
    private String currentLinkWifiName;

    /**
     * Stored as the very list reference the builder held, so it is null when
     * withUnsafeCipherSuites was never called or was given null.
     */
    private final List<String> unsafeCipherSuites;

    /**
     * 无网络状态下是否需要返回原始网络错误码
     */
    private final boolean returnOriginConnError;

    /**
     * 通过 Builder 构造
     */
    public ConnectParam(Builder builder) {
        // Each value is read from the builder only here, so one builder can produce several
        // independent instances; the final field pvExtraParam is declared further down but must
        // still be assigned in this constructor.
        this.builder = builder;
        this.linkType = builder.linkType;
        this.address = builder.address;
        this.port = builder.port;
        this.type = builder.type;
        this.hostType = builder.hostType;
        this.orgName = builder.orgName;
        this.btParam = builder.btParam;
        this.protocol = builder.protocol;
        this.applicationBean = builder.applicationBean;
        this.source = builder.source;
        this.deviceName = builder.deviceName;
        this.operationType = builder.operationType;
        this.deviceAddress = builder.deviceAddress;
        // The builder's wifiName becomes the initial current Wi-Fi name, which
        // setCurrentLinkWifiName may replace later.
        this.currentLinkWifiName = builder.wifiName;
        this.unsafeCipherSuites = builder.unsafeCipherSuites;
        this.returnOriginConnError = builder.returnOriginConnError;
        this.pvExtraParam = builder.pvExtraParam;
    }

    /**
     * False unless the builder was given true through withReturnOriginConnError.
     */
    public boolean isReturnOriginConnError() {
        return returnOriginConnError;
    }
    /**
     * get Builder
     */
    public static Builder newBuilder() {
        // The new builder starts with LINK_COMMON and HostType.APP; every other field is null, 0
        // or false.
        return new Builder();
    }

    /**
     * get Builder
     */
    public static Builder newBuilder(LinkType linkType) {
        // Same result as newBuilder().withLinkType(linkType), using the builder's private
        // constructor.
        return new Builder(linkType);
    }

    /**
     * Overwrites the value copied from the builder without changing the builder itself.
     */
    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setCurrentLinkWifiName(String currentLinkWifiName) {
        this.currentLinkWifiName = currentLinkWifiName;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Stores the given client as is; httpClient has no builder counterpart, so it is null until
     * this is called.
     */
    public void setHttpClient(OkHttpClient okhttpClientBuilder) {
        this.httpClient = okhttpClientBuilder;
    }

    /**
     * Null if setHttpClient has not been called.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Like setHttpClient, the only way retrofit gets a value.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the builder passed to the constructor, not a copy, so calling build() on it again
     * creates a new instance from its current state.
     */
    public Builder getBuilder() {
        return builder;
    }

    public HostType getHostType() {
        return hostType;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public ApplicationBean getApplicationBean() {
        return applicationBean;
    }

    public BtParam getBtParam() {
        return btParam;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getCurrentLinkWifiName() {
        return currentLinkWifiName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 0 when withPort was never called, as port is a plain int.
     */
    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * 0 unless set through the builder or setOperationType.
     */
    public int getOperationType() {
        return operationType;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * May be null; see the field note.
     */
    public List<String> getUnsafeCipherSuites() {
        return unsafeCipherSuites;
    }
    /**
     * Assigned in the constructor from the builder; null unless withPvExtraParam was called.
     */
    private final Map<String, Object> pvExtraParam;

    /**
     * Returns the map reference taken from the builder, so its contents are shared with whoever
     * built it.
     */
    public Map<String, Object> getPvExtraParam() {
        return pvExtraParam;
    }

    /**
     * create by builder
     */
    public static class Builder implements Serializable {

        /**
         * Used by Java serialization to match stored builders to this class.
         */
        private static final long serialVersionUID = -2669164963537006533L;

        /**
         * Defaults that hold when neither newBuilder(LinkType) nor withLinkType sets a link type.
         */
        private LinkType linkType = LinkType.LINK_COMMON;
        private String address;
        private int port;
        private String type;
        private String deviceAddress;
        /**
         * Callers that never call withHostType get APP.
         */
        private HostType hostType = HostType.APP;
        private String orgName;
        private BtParam btParam;
        private String protocol;
        private ApplicationBean applicationBean;
        private String source;
        private int operationType;
        private String deviceName;
        private String wifiName;
        private List<String> unsafeCipherSuites;
        private boolean returnOriginConnError;
        private Map<String, Object> pvExtraParam;

        /**
         * 默认构造方法
         */
        public Builder() {

        }

        /**
         * 指定连接方式构造
         */
        private Builder(LinkType linkType) {
            // Reachable only through newBuilder(LinkType), which presets the link mode.
            this.linkType = linkType;
        }

        /**
         * Device address has a plain getter and setter on the builder; the setter returns void, so
         * unlike withDeviceName it cannot be chained.
         */
        public String getDeviceAddress() {
            return deviceAddress;
        }

        public void setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }

        /**
         * Each with* method overwrites its field and returns this, so when a value is set twice
         * the later call wins.
         */
        public Builder withLinkType(LinkType linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder withAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder withPort(int port) {
            this.port = port;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withHostType(HostType hostType) {
            this.hostType = hostType;
            return this;
        }

        public Builder withOrgName(String orgName) {
            this.orgName = orgName;
            return this;
        }

        public Builder withBtParam(BtParam btParam) {
            this.btParam = btParam;
            return this;
        }

        public Builder withProtocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder withApplicationBean(ApplicationBean applicationBean) {
            this.applicationBean = applicationBean;
            return this;
        }

        public Builder withSource(String source) {
            this.source = source;
            return this;
        }

        public Builder withOperationType(int operationType) {
            this.operationType = operationType;
            return this;
        }

        public Builder withDeviceName(String name) {
            this.deviceName = name;
            return this;
        }

        public Builder withWifiName(String wifiName) {
            this.wifiName = wifiName;
            return this;
        }

        /**
         * 配置SDK 禁用的加密套件
         *
         * @param unsafeCipherSuites 禁用的加密套件
         * @return builder
         */
        public Builder withUnsafeCipherSuites(@Nullable List<String> unsafeCipherSuites) {
            // Null is allowed and is copied into the built object unchanged.
            this.unsafeCipherSuites = unsafeCipherSuites;
            return this;
        }

        public Builder withReturnOriginConnError(boolean returnOriginConnError) {
            this.returnOriginConnError = returnOriginConnError;
            return this;
        }

        public Builder withPvExtraParam(Map<String, Object> pvExtraParam){
            this.pvExtraParam = pvExtraParam;
            return this;
        }

        /**
         * build a connect param
         */
        public ConnectParam build() {
            // Reads the builder's values at call time; a builder changed afterwards and built
            // again yields a second, different ConnectParam.
            return new ConnectParam(this);
        }
    }

    /**
     * 蓝牙连接参数
     */
    public static class BtParam implements Serializable {

        /**
         * Used by Java serialization to match stored BtParam objects to this class.
         */
        private static final long serialVersionUID = 1613241841228631920L;
        private String btName;
        private String btMac;
        private boolean leBtDevice;
        private BtEquipCategory btEquipCategory;

        /**
         * create by the args
         */
        public BtParam(String btName, String btMac, boolean leBtDevice, BtEquipCategory btEquipCategory) {
            // Stores the four values without checks; each can still be replaced later through its
            // setter.
            this.btName = btName;
            this.btMac = btMac;
            this.leBtDevice = leBtDevice;
            this.btEquipCategory = btEquipCategory;
        }

        public BtEquipCategory getBtEquipCategory() {
            return btEquipCategory;
        }

        public String getBtMac() {
            return btMac;
        }

        public String getBtName() {
            return btName;
        }

        public boolean isLeBtDevice() {
            return leBtDevice;
        }

        public void setBtEquipCategory(BtEquipCategory btEquipCategory) {
            this.btEquipCategory = btEquipCategory;
        }

        public void setBtMac(String btMac) {
            this.btMac = btMac;
        }

        public void setBtName(String btName) {
            this.btName = btName;
        }

        public void setLeBtDevice(boolean leBtDevice) {
            this.leBtDevice = leBtDevice;
        }
    }

    /**
     * 连接模式
     */
    public enum LinkType {
        //通用连接模式
        LINK_COMMON,
        //WIFI 直连模式
        LINK_WIFI,
        // usb 模式
        LINK_USB,
        // 蓝牙模式
        LINK_BT
    }

    /**
     * 连接Host类型
     */
    public enum HostType {
        // APP调用
        APP,
        // sdk调用
        SDK
    }
}
