package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 异常码映射函数
 * 将 ExceptionData 交给 ElvomexUserServiceUtil.parseUserExpiredError 处理。
 */
public final class ExceptionCodeMapper implements Function {

    public ExceptionCodeMapper() {
    }

    @Override
    public final Object apply(Object response) {
        // Input must be ExceptionData; whatever parseUserExpiredError returns, including null, is
        // passed on.
        return ElvomexUserServiceUtil.parseUserExpiredError((ExceptionData) response);
    }
}
