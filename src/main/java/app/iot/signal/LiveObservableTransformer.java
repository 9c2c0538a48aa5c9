package app.iot.signal;

import gj.i0_2;
import gj.n0_2;
import gj.o0_2;

/**
 * 增加调度逻辑的通用转换器
 */
public final class LiveObservableTransformer implements o0_2 {
    public LiveObservableTransformer() {
    }

    @Override
    public final n0_2 a(i0_2 upstream) {
        // Delegates, so this matches applySchedulers and applyDefaultTransform exactly.
        return SchedulerTransforms.applySchedulers(upstream);
    }

    public LiveObservableTransformer(int i) {
    }
}
