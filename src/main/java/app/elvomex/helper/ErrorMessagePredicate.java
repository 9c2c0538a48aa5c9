package app.elvomex.helper;

import java.util.function.Predicate;

/**
 * 错误消息验证码需求判断谓词
 * 根据错误详情判断是否需要验证码。
 */
public final class ErrorMessagePredicate implements Predicate {

    public ErrorMessagePredicate() {
    }

    @Override
    public final boolean test(Object details) {
        // Input must be a String; the result rests wholly on isVerifyCodeRequired.
        return ElvomexUserServiceUtil.isVerifyCodeRequired((String) details);
    }
}
