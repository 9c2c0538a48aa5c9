/*
 * Wraps the single input, cast to RealtimeInfoBean, in a one-element Stream through a raw
 * Function.
 */
package app.configuration.adapter;

import com.velrotia.app.platform.cloud.bean.RealtimeInfoBean;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * 将实时信息包装为单元素流
 */
public final class RealtimeInfoStreamMapper implements Function {
    public RealtimeInfoStreamMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a RealtimeInfoBean throws ClassCastException here.
        RealtimeInfoBean realtimeInfoBean =
                (RealtimeInfoBean) obj;
        return Stream.of(realtimeInfoBean);
    }
}
