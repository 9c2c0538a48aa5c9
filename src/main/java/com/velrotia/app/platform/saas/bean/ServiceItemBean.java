/*
 * Describes one service entry in a grouped list: its id, name, picture URL and in-app route URL.
 * It is a leaf node of the BaseNode tree.
 */
package com.velrotia.app.platform.saas.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 服务项展示
 *
 */
@Keep
public class ServiceItemBean extends BaseNode {
    // 服务项id
    private Integer serviceId;
    // 服务项名称
    private String serviceName;
    // 服务项图片
    private String pictureUrl;
    // 前端服务项路由url
    private String routeUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    /**
     * Integer rather than int, so an id absent from the data stays null, and unboxing it directly
     * would throw NullPointerException.
     */
    public Integer getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returning null makes each service item a node without children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "ServiceItemBean{" +
                "serviceId=" + serviceId +
                ", serviceName='" + serviceName + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", routeUrl='" + routeUrl + '\'' +
                '}';
    }
}
