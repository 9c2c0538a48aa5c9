package app.charger2;

import java.util.List;

import kj.o_2;

public class SignalListMapper implements o_2 {
    @Override
    public Object apply(Object list) throws Throwable {
        // Raw List cast; element types are left for ChargerSignalModbusAdapter.mapSignalList to
        // handle.
        return ChargerSignalModbusAdapter.mapSignalList((List) list);
    }
}
