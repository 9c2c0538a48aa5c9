/*
 * A java.util.function.Function for Stream or Optional mapping over ServiceEngineerDetail values;
 * any other element type throws ClassCastException on the cast.
 */
package app.login.adapters;

import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineerDetail;

import java.util.function.Function;

/**
 * Returns the project id of a ServiceEngineerDetail.
 */
public final class ProjectIdExtractor implements Function {
    public ProjectIdExtractor() {}
    @Override public final Object apply(Object arg) {return ((ServiceEngineerDetail)arg).getProjectId();}
}
