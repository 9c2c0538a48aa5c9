package app.configuration.opensite;

import kj.o_2;

import app.opensite.OpenSiteService;

public final class MonitorBenchView implements o_2 {
    @Override
    public final Object apply(Object connectService) {
        return ((OpenSiteService) connectService).countSignals();
    }
}
