/*
 * A raw Function that casts its argument to ResumptionApplicationBean and returns its
 * getSessions() value; an argument of any other type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.function.Function;

public final class ResumptionSessionsMapper implements Function {
    public ResumptionSessionsMapper() {
    }

    @Override
    public Object apply(Object resumptionApplicationBean) {
        return ((ResumptionApplicationBean) resumptionApplicationBean).getSessions();
    }
}
