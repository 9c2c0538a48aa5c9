/*
 * Maps each Site to its getSiteId() value; any other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.Site;

import java.util.function.Function;

public final class SiteIdExtractor implements Function {
    public SiteIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((Site) obj).getSiteId();
    }
}
