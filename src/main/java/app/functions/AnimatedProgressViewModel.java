/*
 * Drives a progress value from 0 toward 100 for observers of progressLiveData. startAnimation runs
 * a ValueAnimator from 0 to 90 over the given duration, or 10 s by default, and posts each frame.
 * When that run ends without being canceled, scheduleNextStep starts a one-second interval whose
 * ProgressObserver adds 1 per tick. completeProgress sets 100 directly, and onCleared cancels a
 * running animator.
 */
package app.functions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.uikit.mvvm.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class AnimatedProgressViewModel extends BaseViewModel {
    public static final int PROGRESS_ANIMATED_MAX = 90;
    public static final int PROGRESS_MAX = 100;
    public static final int PROGRESS_MIN = 0;
    public ValueAnimator progressAnimator;
    public static final long DEFAULT_DURATION_MS = 10000L;
    public final MutableLiveData<Float> progressLiveData = new MutableLiveData<>(Float.valueOf(0.0f));

    public static boolean isProgressIncomplete(Float value) {
        return value.floatValue() < 100.0f;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A frame is posted only while the stored value is below 100, so a value set by
        // completeProgress is not pulled back down; with 100 stored, a frame at 63 is dropped.
        Optional.ofNullable(this.progressLiveData.getValue()).filter(new IsIncompleteFilter()).ifPresent(value -> postAnimatedValue(valueAnimator, value));
    }

    public final void scheduleNextStep() {
        Observable.interval(1L, TimeUnit.SECONDS).compose(this.mLifeComDisposable.createDisposable("mockState2")).subscribe(new ProgressObserver(this));
    }

    public final void startAnimator(long durationMs) {
        cancelAnimator();
        // The animator stops at 90, matching PROGRESS_ANIMATED_MAX, and the per-second ticks cover
        // the rest.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 90.0f);
        this.progressAnimator = ofFloat;
        ofFloat.setDuration(durationMs);
        this.progressAnimator.addUpdateListener(this::onAnimationUpdate);
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animator) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android calls onAnimationEnd after a cancel as well. The flag keeps a canceled
                // run, such as one replaced by a new startAnimator call, from starting the ticks.
                if (!canceled) {
                    AnimatedProgressViewModel.this.scheduleNextStep();
                }
            }
        });
        this.progressAnimator.start();
    }

    public final void cancelAnimator() {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }
    }

    public void completeProgress() {
        this.progressLiveData.postValue(Float.valueOf(100.0f));
    }

    public LiveData<Float> getProgressLiveData() {
        return this.progressLiveData;
    }

    public final void postAnimatedValue(ValueAnimator valueAnimator, Float value) {
        this.progressLiveData.postValue((Float) valueAnimator.getAnimatedValue());
    }

    public void startAnimation(long durationMs) {
        // A zero or negative duration falls back to the 10000 ms default.
        if (durationMs <= 0) {
            startDefaultAnimation();
        } else {
            startAnimator(durationMs);
        }
    }

    public void startDefaultAnimation() {
        startAnimator(DEFAULT_DURATION_MS);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        cancelAnimator();
    }
}
