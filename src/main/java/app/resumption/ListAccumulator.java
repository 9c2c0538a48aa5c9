/*
 * RxJava collector step that appends each emitted application to the supplied list; sortAndCache
 * pairs it with ArrayListSupplier after deduplicating by devUuid.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import io.reactivex.rxjava3.functions.BiConsumer;
import java.util.List;

public final class ListAccumulator implements BiConsumer {
    public ListAccumulator() {}

    @Override
    public final void accept( Object list, Object application) {
        ((List) list).add((ResumptionApplicationBean) application);
    }
}
