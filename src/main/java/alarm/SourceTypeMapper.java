/*
 * Converts each alarm SourceTypeBean through AlarmServiceImpl2.mapSourceType, one result per
 * input, for use with Stream.map.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;

import java.util.function.Function;

public final class SourceTypeMapper implements Function {
    public SourceTypeMapper() {}

    @Override
    public final Object apply(Object obj) {
        return AlarmServiceImpl2.mapSourceType((AlarmSourceTypeBean.SourceTypeBean) obj);
    }
}
