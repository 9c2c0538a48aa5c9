/*
 * Pulls the data list out of a SiteManagerResponse, returning whatever getDataList holds, null
 * included.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerResponse;

import java.util.function.Function;

public final class DataListExtractor implements Function {
    public DataListExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((SiteManagerResponse) obj).getDataList();
    }
}
