package servicemanage;

import app.renbedor.api.BusinessPlatformApi;

import kj.o_2;

/**
 * 获取服务管理列表
 *
 */
public final class ServerManageListFunction implements o_2 {
    /**
     * The argument is cast, so it must be a BusinessPlatformApi.
     */
    @Override
    public Object apply(final Object api) {
        return ((BusinessPlatformApi) api).getServerManageList();
    }
}
