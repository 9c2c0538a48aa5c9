/*
 * Adapts ElvomexUserServiceUtil.parsePhoneNotBindError to a raw Function; apply casts its argument
 * to ExceptionData, so any other type throws ClassCastException.
 */
package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 手机号未绑定: hands the ExceptionData to ElvomexUserServiceUtil.parsePhoneNotBindError.
 */
public final class PhoneNotBindFunction implements Function {

    public PhoneNotBindFunction() {
    }

    @Override
    public final Object apply(Object response) {
        return ElvomexUserServiceUtil.parsePhoneNotBindError((ExceptionData) response);
    }
}
