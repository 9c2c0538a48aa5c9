/*
 * Parcelable description of one app entry: type, name, icon resource, group, server ip and port,
 * profile resource, description and next URL. Instances are created only through the Builder,
 * whose build method calls the private constructor, or from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 * isSameApp decides identity from type, ip, port and, conditionally, group.
 */
package com.velrotia.app.uikit.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrotia.app.base.util.CodexUtils;

import app.log.AppLogger;

/**
 * APP的信息
 */
public class AppInfoBean implements Parcelable {
    /**
     * 默认分组信息
     */
    public static final String DEFAULT_GROUP = "";

    private static final String TAG = "AppInfoBean";

    private String type; // App类型

    private String name; // App名称

    private String resName; // App Icon / Pic 名称

    private String group; // .app分组信息

    private String ip;

    private String port;

    private String profileResName;

    private String description;

    private String nextUrl;

    /**
     * Private, so outside code can create instances only with Builder.build or from a Parcel.
     */
    private AppInfoBean() {
    }

    /**
     * The read order is type, name, resName, group, ip, port, description, nextUrl,
     * profileResName. It differs from the declaration order but must match writeToParcel exactly,
     * or values land in the wrong fields.
     */
    public AppInfoBean(Parcel in) {
        type = in.readString();
        name = in.readString();
        resName = in.readString();
        group = in.readString();
        ip = in.readString();
        port = in.readString();
        description = in.readString();
        nextUrl = in.readString();
        profileResName = in.readString();
    }

    /**
     * 获取App类型
     *
     * @return App类型
     */
    public String getType() {
        return type;
    }

    /**
     * 设置设备类型
     *
     * @param type 设备类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取App名称
     *
     * @return App名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置App名称
     *
     * @param name App名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取App资源名称
     *
     * @return 资源名称
     */
    public String getResName() {
        return resName;
    }

    /**
     * 设置App资源名称
     *
     * @param resName 资源名称
     */
    public void setResName(String resName) {
        this.resName = resName;
    }

    /**
     * 获取App分组
     *
     * @return App分组
     */
    public String getGroup() {
        return group;
    }

    /**
     * 设置App分组
     *
     * @param group App分组
     */
    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * 获取Ip
     *
     * @return Ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * 设置Ip
     *
     * @param ip Ip
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 获取端口号
     *
     * @return 端口号
     */
    public String getPort() {
        return port;
    }

    /**
     * 设置端口号
     *
     * @param port 端口号
     */
    public void setPort(String port) {
        this.port = port;
    }


    public String getProfileResName() {
        return profileResName;
    }

    public void setProfileResName(String profileResName) {
        this.profileResName = profileResName;
    }

    /**
     * Description and nextUrl have no setters, so they are fixed once built or unparcelled.
     */
    public String getDescription() {
        return description;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; appending a field means adding it
        // at the same position in both.
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(resName);
        dest.writeString(group);
        dest.writeString(ip);
        dest.writeString(port);
        dest.writeString(description);
        dest.writeString(nextUrl);
        dest.writeString(profileResName);
    }

    /**
     * 判断是否是同一个APP
     *
     * @param app App
     * @return true-同一个App，false-不同的App
     */
    public boolean isSameApp(AppInfoBean app) {
        // A null argument is logged and treated as a different app.
        if (app == null) {
            AppLogger.error(TAG, "isSameApp app is null");
            return false;
        }
        // This instance's type, ip and port are dereferenced, so they must be non-null here; the
        // other app's values may be null and then simply compare unequal.
        boolean sameType = type.equals(app.getType());

        boolean sameIp = ip.equals(app.getIp());

        boolean samePort = port.equals(app.getPort());

        // The group check is one-sided: an empty or null group on this instance matches any group.
        // For example, this.group "" against app.group "A" gives true, but this.group "A" against
        // app.group "" gives false.
        boolean sameGroup = TextUtils.isEmpty(group) || group.equals(app.group);

        // The three type, ip and port flags are combined by CodexUtils.multiAndLogicalOperators,
        // and that result is then ANDed with sameGroup.
        return CodexUtils.multiAndLogicalOperators(sameType, sameIp, samePort) && sameGroup;
    }

    /**
     * 创建者
     */
    public static final Creator<AppInfoBean> CREATOR = new Creator<AppInfoBean>() {
        @Override
        public AppInfoBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order rule applies here too.
            return new AppInfoBean(in);
        }

        @Override
        public AppInfoBean[] newArray(int size) {
            return new AppInfoBean[size];
        }
    };

    /**
     * Builder构造者类
     */
    public static class Builder {
        /**
         * Type and name are required through the constructor. Every other field stays null unless
         * its setter is called.
         */
        private final String type;
        private final String name;
        private String resName;
        private String group;
        private String ip;
        private String port;
        private String profileResName;
        private String description;
        private String nextUrl;

        public Builder(String type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * 设置resName
         *
         * @param resName resName
         * @return this
         */
        public Builder setResName(String resName) {
            this.resName = resName;
            return this;
        }

        /**
         * 设置group
         *
         * @param group group
         * @return this
         */
        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        /**
         * 设置IP
         *
         * @param ip 服务端IP
         * @return this
         */
        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        /**
         * 设置port
         *
         * @param port 服务端Port
         * @return this
         */
        public Builder setPort(String port) {
            this.port = port;
            return this;
        }

        /**
         * 设置profileResName
         *
         * @param profileResName profileResName
         * @return this
         */
        public Builder setProfileResName(String profileResName) {
            this.profileResName = profileResName;
            return this;
        }

        /**
         * 设置描述信息
         *
         * @param description 描述信息
         * @return this
         */
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * 设置导航跳转URL
         *
         * @param nextUrl 下一级URL
         * @return this
         */
        public Builder setNextUrl(String nextUrl) {
            this.nextUrl = nextUrl;
            return this;
        }

        /**
         * 创建实例
         *
         * @return 实例
         */
        public AppInfoBean build() {
            // Each call creates a new instance from the builder's current values. Unset fields
            // stay null, which matters for ip and port because isSameApp dereferences them.
            AppInfoBean appInfo = new AppInfoBean();
            appInfo.type = type;
            appInfo.name = name;
            appInfo.resName = resName;
            appInfo.group = group;
            appInfo.ip = ip;
            appInfo.port = port;
            appInfo.profileResName = profileResName;
            appInfo.description = description;
            appInfo.nextUrl = nextUrl;
            return appInfo;
        }
    }
}
