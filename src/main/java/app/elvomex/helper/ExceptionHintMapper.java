package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 异常提示映射函数
 * 将 ExceptionData 交给 ElvomexUserServiceUtil.parsePhoneNotBindError 处理。
 */
public final class ExceptionHintMapper implements Function {

    public ExceptionHintMapper() {
    }

    @Override
    public final Object apply(Object response) {
        // Input must be ExceptionData; whatever parsePhoneNotBindError returns, including null, is
        // passed on.
        return ElvomexUserServiceUtil.parsePhoneNotBindError((ExceptionData) response);
    }
}
