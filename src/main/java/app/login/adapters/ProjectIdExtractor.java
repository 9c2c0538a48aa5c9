package app.login.adapters;

import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;

import java.util.function.Function;

/**
 * Returns the project id of a ServiceEngineerDetail; the int argument is ignored.
 */
public final class ProjectIdExtractor implements Function {
    public ProjectIdExtractor() {}
    public ProjectIdExtractor(int arg) {} @Override public final Object apply(Object arg) {return ((ServiceEngineerDetail)arg).getProjectId();}
}
