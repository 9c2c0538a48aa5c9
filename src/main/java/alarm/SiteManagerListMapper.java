/*
 * A java.util.function mapping that casts its input to SiteManagerResponse and returns its data
 * list; any other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.sitenodemanager.bean.SiteManagerResponse;

import java.util.function.Function;

public final class SiteManagerListMapper implements Function {
    public SiteManagerListMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((SiteManagerResponse) obj).getDataList();
    }
}
