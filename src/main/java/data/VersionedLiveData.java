/*
 * MutableLiveData that counts each setValue and stamps each new observer with the count at the
 * moment it subscribes, so the value already held when an observer registers is not replayed to
 * it. Observers are stored wrapped, and wrapper equality compares only the wrapped observer, which
 * lets callers remove an observer by passing the original object they registered.
 */
package data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带版本号的LiveData，观察者只接收其订阅之后设置的值，并按被包装的观察者匹配移除。
 *
 * @param <T> 事件数据类型
 */
public class VersionedLiveData<T> extends MutableLiveData<T> {
    /**
     * Number of setValue calls minus one; -1 means no value has been set yet, and the first
     * setValue moves it to 0.
     */
    private final AtomicInteger version = new AtomicInteger(-1);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionedObserver(observer, version.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionedObserver(observer, version.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer observer) {
        if (observer instanceof VersionedLiveData.VersionedObserver) {
            super.removeObserver(observer);
            return;
        }
        // The -1 here is ignored by equals and hashCode, so this temporary wrapper matches the
        // registered wrapper for the same observer whatever version that one captured.
        super.removeObserver(new VersionedObserver(observer, -1));
    }

    @Override
    public void setValue(T value) {
        version.getAndIncrement();
        super.setValue(value);
    }

    private class VersionedObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private final int version;

        VersionedObserver(Observer<? super T> observer, int version) {
            this.observer = observer;
            this.version = version;
        }

        @Override
        public void onChanged(T t) {
            // Forwards only values set after subscription: an observer registered while version is
            // 1 ignores the replay of that value, then receives the next one once setValue raises
            // version to 2.
            if (VersionedLiveData.this.version.get() > version) {
                observer.onChanged(t);
            }
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            VersionedObserver that = (VersionedObserver) obj;
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }
    }

}
