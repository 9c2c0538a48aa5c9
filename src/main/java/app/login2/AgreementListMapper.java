/*
 * Turns an Object array into a List of AgreementInfo through ClassCastUtils.castToList, as a
 * java.util.function.Function rather than an RxJava one.
 */
package app.login2;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import java.util.function.Function;

/**
 * 将协议数组转换为 {@link AgreementInfo} 列表的映射器。
 */
public final class AgreementListMapper implements Function {
    public AgreementListMapper() {}

    @Override
    public final Object apply(Object obj) {
        // The input must be an Object[] itself; any other type, such as a List, fails this cast
        // with ClassCastException.
        return ClassCastUtils.castToList((Object[]) obj, AgreementInfo.class);
    }
}
