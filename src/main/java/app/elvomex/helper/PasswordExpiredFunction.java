/*
 * Adapts ElvomexUserServiceUtil.parseUserExpiredError to a raw Function; apply casts its argument
 * to ExceptionData, so any other type throws ClassCastException.
 */
package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 密码过期: hands the ExceptionData to ElvomexUserServiceUtil.parseUserExpiredError.
 */
public final class PasswordExpiredFunction implements Function {

    public PasswordExpiredFunction() {
    }

    @Override
    public final Object apply(Object response) {
        return ElvomexUserServiceUtil.parseUserExpiredError((ExceptionData) response);
    }
}
