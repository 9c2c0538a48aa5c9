/*
 * Casts the data of a BaseResponse to SiteManagerResponse; null data yields null, and data of
 * another type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerResponse;

import java.util.function.Function;

public final class SiteManagerResponseExtractor implements Function {
    public SiteManagerResponseExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return (SiteManagerResponse) ((BaseResponse) obj).getData();
    }
}
