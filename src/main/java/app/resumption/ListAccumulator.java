package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import io.reactivex.rxjava3.functions.BiConsumer;
import java.util.List;

/**
 * Appends the second argument to the list given as the first.
 */
public final class ListAccumulator implements BiConsumer {
    public ListAccumulator() {}

    @Override
    public final void accept( Object obj, Object obj2) {
        ((List) obj).add((ResumptionApplicationBean) obj2);
    }

    public ListAccumulator(int i) {}
}
