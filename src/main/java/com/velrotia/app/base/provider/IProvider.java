package com.velrotia.app.base.provider;

/**
 * 路由服务: a service that RouterUtils.getProvider finds by its route name.
 */
public interface IProvider {
}
