package app.configcheck;

import app.opensite.OpenSiteService;

import kj.o_2;

public final class CheckResultMapper implements o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
                // Maps the service to a newly started self-check through the view model.
                return CheckDeviceViewModel.startSelfCheck((OpenSiteService) obj);}


    public CheckResultMapper() {
    }

    public CheckResultMapper(int ignored) {
    }
}
