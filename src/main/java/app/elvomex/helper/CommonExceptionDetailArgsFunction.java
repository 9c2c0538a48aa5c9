package app.elvomex.helper;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexCommonExceptionInfo;

import java.util.function.Function;

/**
 * 通用异常详情参数提取函数
 * 从 ElvomexCommonExceptionInfo 中提取详细参数信息。
 */
public final class CommonExceptionDetailArgsFunction implements Function {

    public CommonExceptionDetailArgsFunction() {
    }

    @Override
    public final Object apply(Object exceptionInfo) {
        // Input must be ElvomexCommonExceptionInfo; any other type throws ClassCastException. The
        // detail args are returned as they are.
        return ((ElvomexCommonExceptionInfo) exceptionInfo).getDetailArgs();
    }
}
