package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import java.util.List;

/**
 * Appends the second argument to the list given as the first.
 */
public final class ListAccumulator implements kj.b_2 {
    public ListAccumulator() {}

    @Override
    public final void accept( Object list, Object application) {
        ((List) list).add((ResumptionApplicationBean) application);
    }

    public ListAccumulator(int i) {}
}
