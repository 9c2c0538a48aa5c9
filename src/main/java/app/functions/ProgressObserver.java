/*
 * Receives the one-second ticks that AnimatedProgressViewModel starts after its animator ends, and
 * on each tick raises the view model's progress LiveData by 1.
 */
package app.functions;

import com.velrotia.app.base.bean.DefaultObserver;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.Optional;

public class ProgressObserver extends DefaultObserver<Long> {
    public final AnimatedProgressViewModel viewModel;

    public ProgressObserver(AnimatedProgressViewModel animatedProgressViewModel) {
        this.viewModel = animatedProgressViewModel;
    }

    public final void advanceProgress(Float value) {
        // postValue is required because interval ticks arrive on a background scheduler, not the
        // main thread.
        this.viewModel.progressLiveData.postValue(Float.valueOf(value.floatValue() + 1.0f));
    }

    public static boolean canAdvance(Float value) {
        return value.floatValue() < 100.0f;
    }

    @Override
    public void onNext(@NonNull Long tick) {
        // The tick number is ignored. The current progress is read, and only a non-null value
        // passing FloatValidPredicate is advanced; for example, 90 becomes 91.
        Optional.ofNullable(this.viewModel.progressLiveData.getValue()).filter(new FloatValidPredicate()).ifPresent(this::advanceProgress);
    }
}
