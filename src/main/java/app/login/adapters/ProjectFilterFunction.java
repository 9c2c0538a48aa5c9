package app.login.adapters;

import com.velrotia.app.platform.commissioningmanager.bean.ProjectFilterBean;

import kj.o_2;

import app.commissioning.api.CommissioningService;

public final class ProjectFilterFunction implements o_2 {

    public final ProjectFilterBean projectFilterBean;

    public ProjectFilterFunction(ProjectFilterBean projectFilterBean) {
        this.projectFilterBean = projectFilterBean;
    }

    @Override
    public final Object apply(Object obj) {
        // The filter bean is captured once; if a caller mutates it later, subsequent applies query
        // with the changed values.
        return ((CommissioningService) obj).queryProjects(this.projectFilterBean);
    }
}
