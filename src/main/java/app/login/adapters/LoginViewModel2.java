/*
 * Holds login form state for data binding: username, password, phone and code text fields, a mode
 * flag, a loading flag, a button-enabled flag and a countdown label. The view writes the text
 * fields and must then call updateButtonState, because nothing here recomputes buttonEnabled when
 * a field changes. startCountdown updates countdownText once a second on the main thread and
 * resets it to null when the run ends or is disposed.
 */
package app.login.adapters;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class LoginViewModel2 extends BaseViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final ObservableField<String> username = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    /**
     * True, the default, makes updateButtonState check username and password; false makes it check
     * username and phone, and a null value counts as true. The code field takes part in neither
     * check.
     */
    public final ObservableField<Boolean> modeFlag = new ObservableField<>(true);
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<String> countdownText = new MutableLiveData<>();

    /**
     * 启动倒计时，单位秒
     */
    public void startCountdown(int seconds) {
        // Emits indexes 0 to seconds-1, one per second with no initial delay. Zero seconds
        // completes at once and only clears the label, and a negative count makes intervalRange
        // throw IllegalArgumentException.
        Observable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("startCountingDown"))
            .doOnTerminate(() -> countdownText.setValue(null))
            .doOnDispose(() -> countdownText.setValue(null))
            .subscribe(new DefaultObserver<Long>() {
                @Override
                public void onNext(@NonNull Long aLong) {
                    super.onNext(aLong);
                    // Shows the seconds left after this tick, so with seconds = 3 the label reads
                    // 2s, then 1s, then 0s, and then null on completion.
                    countdownText.setValue((seconds - aLong - 1) + "s");
                }
            });
    }

    public void updateButtonState() {
        if (Optional.ofNullable(modeFlag.get()).orElse(true)) {
            buttonEnabled.setValue(!Kits.isEmptySting(username.get()) && !Kits.isEmptySting(password.get()));
        } else {
            buttonEnabled.setValue(!Kits.isEmptySting(username.get()) && !Kits.isEmptySting(phone.get()));
        }
    }

    public ObservableField<String> getUsername() {
        return username;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    public ObservableField<String> getPhone() {
        return phone;
    }

    public LiveData<Boolean> getButtonEnabled() {
        return buttonEnabled;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public ObservableField<String> getCode() {
        return code;
    }

    public LiveData<String> getCountdown() {
        return countdownText;
    }

    public ObservableField<Boolean> getModeFlag() {
        return modeFlag;
    }

    /**
     * LiveData.setValue must run on the main thread and throws if called from another thread.
     */
    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }
}
