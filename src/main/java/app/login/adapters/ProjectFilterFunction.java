/*
 * RxJava Function that binds one ProjectFilterBean at construction and, for each
 * CommissioningService received, returns queryProjects for that filter.
 */
package app.login.adapters;

import com.velrotia.app.platform.commissioningmanager.bean.ProjectFilterBean;

import io.reactivex.rxjava3.functions.Function;

import app.commissioning.api.CommissioningService;

public final class ProjectFilterFunction implements Function {

    /**
     * Final, so every apply call reuses the same filter that was given to the constructor.
     */
    public final ProjectFilterBean projectFilterBean;

    public ProjectFilterFunction(ProjectFilterBean projectFilterBean) {
        this.projectFilterBean = projectFilterBean;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CommissioningService) obj).queryProjects(this.projectFilterBean);
    }
}
