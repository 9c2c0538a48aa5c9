/*
 * View model that holds a remaining-seconds count in LiveData, which startTimer lowers by one each
 * second.
 */
package app.misc;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class CountdownViewModel extends LoadingViewModel {
    public final MutableLiveData<Integer> seconds;

    public CountdownViewModel() {
        seconds = new MutableLiveData<>();
    }

    public LiveData<Integer> getSeconds() {
        return seconds;
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void setSeconds(int remaining) {
        seconds.setValue(remaining);
    }

    public void startTimer() {
        // Ticks once per second and decrements the remaining count on each tick
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(this.mLifeComDisposable.createDisposable("startTimer"))
                .subscribe(new DefaultObserver<Long>() {
                    public void onNext(@NonNull Long aLong) {
                        // A missing value counts as 0, so a timer started before setSeconds posts
                        // -1 on the first tick.
                        int current = Optional.ofNullable(seconds.getValue()).orElse(0);
                        int next = Math.subtractExact(current, 1);
                        // postValue is used because interval emits off the main thread. With zero
                        // initial delay the first tick fires at once, so a count of 5 shows 4
                        // immediately.
                        seconds.postValue(next);
                    }
                });
    }
}
