/*
 * RxJava Function that captures a type and key and value lists at construction, then on apply
 * casts its input to SignalService and runs queryMultiSignals with them.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class SignalQueryFunction3 implements Function {
    public final int type;
    public final List keys;
    public final List values;

    public SignalQueryFunction3(int type, List keys, List values) {
        this.type = type;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).queryMultiSignals(this.type, this.keys, this.values);
    }
}
