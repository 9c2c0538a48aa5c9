package com.velrotia.app.base.provider;

import android.content.Context;

/**
 * 路由服务: a service that RouterUtils.getProvider finds by its route name.
 */
public interface IProvider {
    /** Called with the app context when the provider is first handed out; nothing by default. */
    default void init(Context context) {
    }
}
