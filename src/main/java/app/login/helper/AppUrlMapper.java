/*
 * Maps a BaseApp to its app URL map, which MixedScenesUtil searches for a back-navigation target.
 */
package app.login.helper;

import com.velrotia.app.base.base.BaseApp;

import java.util.Map;
import java.util.function.Function;

/**
 * 取应用地址映射的函数
 */
public final class AppUrlMapper implements Function<BaseApp, Map> {
    public AppUrlMapper() {
    }

    /**
     * 重写apply方法
     *
     * @param app 应用对象
     * @return 应用地址映射
     */
    @Override
    public Map apply(BaseApp app) {
        return app.getAppUrl();
    }
}
