/*
 * RxJava function that casts the resolved service to the platform API and returns its server-list
 * request for flatMap.
 */
package servicemanage;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * 获取服务管理列表
 *
 */
public final class ServerManageListFunction implements Function {
    @Override
    public Object apply(final Object api) {
        return ((BusinessPlatformApi) api).getServerManageList();
    }
}
