package app.elvomex.helper;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * 结果映射函数
 * 将 ConnectParam 交给 ElvomexUserServiceUtil.buildRefreshTokenKey 处理。
 */
public final class ResultMapper implements Function {

    public ResultMapper() {
    }

    @Override
    public final Object apply(Object connectParam) {
        // Input must be a ConnectParam; buildRefreshTokenKey's return value is passed on unchanged.
        return ElvomexUserServiceUtil.buildRefreshTokenKey((ConnectParam) connectParam);
    }
}
