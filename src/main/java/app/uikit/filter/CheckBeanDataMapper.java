/*
 * Raw Function that unwraps a CheckBean to its data, used when collecting checked filter items.
 */
package app.uikit.filter;

import com.velrotia.app.uikit.bean.CheckBean;

import java.util.function.Function;

public final class CheckBeanDataMapper implements Function {
    public CheckBeanDataMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((CheckBean) obj).getData();
    }
}
