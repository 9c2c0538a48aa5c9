package app.elvomex.helper;

import app.connect.ConnectParam;

import java.util.function.Function;

/**
 * 结果映射函数
 * 将 ConnectParam 交给 ElvomexUserServiceUtil.refreshTokenKey 处理。
 */
public final class ResultMapper implements Function {

    public ResultMapper() {
    }

    public ResultMapper(int i) {
    }

    @Override
    public final Object apply(Object connectParam) {
        // Input must be a ConnectParam; refreshTokenKey's return value is passed on unchanged.
        return ElvomexUserServiceUtil.refreshTokenKey((ConnectParam) connectParam);
    }
}
