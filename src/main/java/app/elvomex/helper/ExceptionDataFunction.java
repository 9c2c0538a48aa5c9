package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 异常数据转换函数
 * 将 ExceptionData 交给 ElvomexUserServiceUtil.parseVerifyCodeError 处理。
 */
public final class ExceptionDataFunction implements Function {

    public ExceptionDataFunction() {
    }

    @Override
    public final Object apply(Object response) {
        // Input must be ExceptionData; whatever parseVerifyCodeError returns, including null,
        // is passed on.
        return ElvomexUserServiceUtil.parseVerifyCodeError((ExceptionData) response);
    }
}
