/*
 * Casts the input to ExtraInfo and returns its getId value; a non-ExtraInfo input throws
 * ClassCastException and a null input throws NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.usermanager.bean.ExtraInfo;

import java.util.function.Function;

/**
 * 获取附加信息的id
 *
 */
public final class ExtraInfoIdGetter implements Function {
    public ExtraInfoIdGetter() {}

    @Override
    public final Object apply(Object extraInfo) {
        return ((ExtraInfo) extraInfo).getId();
    }
}
