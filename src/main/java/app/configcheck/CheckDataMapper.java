package app.configcheck;

import app.opensite.OpenSiteService;

import kj.o_2;

public final class CheckDataMapper implements o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
                // Maps the service to its self-check status through the view model.
                return CheckDeviceViewModel.fetchSelfCheckStatus((OpenSiteService) obj);}


    public CheckDataMapper() {
    }

    public CheckDataMapper(int ignored) {
    }
}
