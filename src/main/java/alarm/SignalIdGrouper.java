package alarm;

import java.util.List;

import kj.o_2;

/**
 * List mapper
 */
public final class SignalIdGrouper implements o_2 {
    public SignalIdGrouper() {}

    public SignalIdGrouper(int i) {}

    /**
     * Raw List cast; element types are not checked before groupSignalIds.
     */
    @Override
    public Object apply(Object longList) throws Throwable {
        return ElvomexSignalService.groupSignalIds((List) longList);
    }
}
