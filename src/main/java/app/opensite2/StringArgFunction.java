package app.opensite2;

import io.reactivex.rxjava3.functions.Function;
import app.opensite.OpenSiteService;

/**
 * 需要返回类型 <R> 和单一类型参数 <T> 的函数
 */
public final class StringArgFunction implements Function {
    /**
     * The captured argument for queryConfigSigDevices. apply casts its input to OpenSiteService
     * and throws ClassCastException for anything else.
     */
    public final String value;

    public StringArgFunction(String value) {
        this.value = value;
    }

    /**
     * (v0) -> v0.queryConfigSigDevices(value)
     *
     * @param service the input argument
     * @return 调用结果
     */
    @Override
    public final Object apply(Object service) {
        return ((OpenSiteService) service).queryConfigSigDevices(value);
    }
}
