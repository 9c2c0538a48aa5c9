package app.communication.network;

import kj.o_2;

public final class GroupListMapper implements o_2 {
    @Override
    public final Object apply(Object obj) {
        return this.groupSource.computeAbnormalCounts();
    }

    public final InformationCheckViewModel groupSource;

    public GroupListMapper(InformationCheckViewModel informationCheckViewModel) {
        this.groupSource = informationCheckViewModel;
    }
}
