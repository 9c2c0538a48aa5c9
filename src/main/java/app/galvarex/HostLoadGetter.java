/*
 * An RxJava function that casts its input to BusinessPlatformApi and returns that API's
 * getOnlineCount result.
 */
package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * 在线主机数量信息获取
 *
 */
public final class HostLoadGetter implements Function {
    public HostLoadGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getOnlineCount();
    }
}
