/*
 * RxJava function that ignores its input and returns computeAbnormalCounts() of the
 * InformationCheckViewModel given at construction.
 */
package app.communication.network;

import io.reactivex.rxjava3.functions.Function;

public final class GroupListMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return this.groupSource.computeAbnormalCounts();
    }

    public final InformationCheckViewModel groupSource;

    public GroupListMapper(InformationCheckViewModel informationCheckViewModel) {
        this.groupSource = informationCheckViewModel;
    }
}
