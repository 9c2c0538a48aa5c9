/*
 * Ties Rx subscriptions to string keys and a shared Android Lifecycle. Streams are routed through
 * a LifecycleDisposable built by createDisposable, createDisposableWithEvent or the takeUntilKey
 * methods, with this object as its listener. On subscribe that disposable calls onBind, which
 * records it in the map. On its own disposal it calls onUnbind, which drops the entry.
 * dispose(key) and disposeAll end entries from this side. They use disposeSafely, which disposes
 * LifecycleDisposable instances quietly, so the map entries are removed here rather than by
 * callback. The lifecycle is held weakly and is read afresh each time a disposable is created.
 */
package disposable;

import androidx.lifecycle.Lifecycle;

import com.velrotia.app.uikit.bean.IDisposableLifeCycle;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.log.AppLogger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 生命周期Disposable管理者
 */
public class CompositeLifecycleDisposable implements LifecycleDisposable.Listener, IDisposableLifeCycle {
    public static final String TAG = "LifecycleCompositeDisposable";

    /**
     * One live disposable per key. Entries arrive through onBind when a stream subscribes, not
     * when the disposable is created. The map is concurrent, so binds from other threads and the
     * iteration in disposeAll do not throw ConcurrentModificationException.
     */
    public final Map<String, Disposable> disposables = new ConcurrentHashMap();

    /**
     * Held weakly so this manager does not keep the lifecycle alive. The no-arg constructor stores
     * a reference to null, and disposables created then register no lifecycle observer.
     */
    public WeakReference<Lifecycle> lifecycleRef;

    /**
     * Event used by createDisposable and takeUntilKey. It is never null, because both the
     * constructor and setDefaultEvent fall back to ON_DESTROY.
     */
    public Lifecycle.Event defaultEvent;

    public CompositeLifecycleDisposable() {
        this((Lifecycle) null);
    }

    public CompositeLifecycleDisposable(Lifecycle lifecycle) {
        this(lifecycle, Lifecycle.Event.ON_DESTROY);
    }

    public CompositeLifecycleDisposable(Lifecycle lifecycle, Lifecycle.Event event) {
        this.lifecycleRef = new WeakReference(lifecycle);
        // A null event falls back to ON_DESTROY, the same rule as setDefaultEvent.
        if (event == null) {
            this.defaultEvent = Lifecycle.Event.ON_DESTROY;
        } else {
            this.defaultEvent = event;
        }

    }
    /**
     * 解除Disposable
     * @param key 绑定的Key
     * @param disposable 解除的Disposable
     */
    @Override
    public void onUnbind(String key,Disposable disposable) {
        // The two-argument remove deletes the entry only if it still maps to this very disposable.
        // An old stream ending after its key was rebound therefore cannot remove the newer entry.
        disposables.remove(key, disposable);
    }
    /**
     * 绑定
     * @param key 绑定的Key
     * @param disposable 绑定的Disposable
     */
    @Override
    public void onBind(String key, Disposable disposable) {
        // put returns the disposable that was bound to the key before, or null for a new key.
        Disposable previous = this.disposables.put(key, disposable);
        // Rebinding a key disposes the old entry if its isDisposed() is false. disposeQuietly sends no
        // onUnbind, so the new entry stays.
        if (previous != null && !previous.isDisposed()) {
            AppLogger.error(TAG,
                    "oldDisposable will dispose....key:" + key);
            this.disposeSafely(previous);
        }

    }

    public <T> Observable<T> takeUntilKey(String key, Observable<T> observable){
        // The LifecycleDisposable is an ObservableTransformer, so compose wires its subscribe and
        // finally hooks into the stream.
        return observable.compose(this.createDisposable(key));
    }

    public <T> Observable<T> takeUntilKeyWithEvent(String key,Observable<T> observable, Lifecycle.Event event){
        // Empty when the weak reference was cleared; the disposable then works without lifecycle
        // observation.
        Lifecycle lifecycle = Optional.ofNullable(this.lifecycleRef).map(new WeakLifecycleGetter()).orElse(null);

        // The event is passed through unchecked. With a null event, only ON_DESTROY can trigger
        // disposal.
        LifecycleDisposable<T> disposable = new LifecycleDisposable<>(lifecycle, event, this);

        return observable.compose(disposable.withKey(key));
    }

    @Override
    public void dispose(String key) {
        // An unknown key gives null, which disposeSafely ignores, so disposing a missing key does
        // nothing.
        Disposable disposable = this.disposables.get(key);
        this.disposeSafely(disposable);
        // Removed explicitly because the quiet disposal above sends no onUnbind.
        this.disposables.remove(key);
    }

    @Override
    public void disposeAll() {
        Iterator<Map.Entry<String, Disposable>> iterator = this.disposables.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Disposable> entry = iterator.next();
            // Each entry is disposed without an onUnbind callback, and the whole map is then
            // emptied in one step.
            this.disposeSafely(entry.getValue());
        }

        this.disposables.clear();
    }
    /**
     * 绑定生命周期
     * @param lifecycle 生命周期
     */
    public void setLifecycle(Lifecycle lifecycle) {
        // Affects only disposables created after this call; existing ones keep the lifecycle they
        // were built with.
        this.lifecycleRef = new WeakReference(lifecycle);
    }

    /**
     * 创建Disposable并绑定Key
     * @param key 绑定的Key
     * @param <T>
     * @return 创建的Disposable
     */
    public <T> LifecycleDisposable<T> createDisposable(String key) {
        // Falls back to null when no lifecycle is set or it has been collected.
        Lifecycle lifecycle = Optional.ofNullable(this.lifecycleRef).map(new WeakLifecycleGetter()).orElse(null);
        // The raw constructor call is what lets the generic type T be inferred from the caller.
        return (new LifecycleDisposable(lifecycle, this.defaultEvent, this)).withKey(key);
    }

    /**
     * 根据条件创建Disposable，并绑定Key
     * @param key 绑定的Key
     * @param event 触发销毁的生命周期事件
     * @param <T>
     * @return 创建的Disposable
     */
    public <T> LifecycleDisposable<T> createDisposableWithEvent(String key, Lifecycle.Event event) {
        Lifecycle lifecycle = Optional.ofNullable(this.lifecycleRef).map(new WeakLifecycleGetter()).orElse(null);
        // The key is applied on both branches. The null-event branch already set it in
        // createDisposable, and setting it again is allowed because no stream has subscribed yet.
        Object disposable;
        if (event != null) {
            disposable = new LifecycleDisposable(lifecycle, event, this);
        } else {
            disposable = this.createDisposable(key);
        }

        return ((LifecycleDisposable)disposable).withKey(key);
    }

    /**
     * 安全关闭Disposable
     * @param disposable 需要关闭的Disposable
     */
    public final void disposeSafely(Disposable disposable) {
        // Null and already-disposed values are skipped, so repeated calls do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            // LifecycleDisposable instances are disposed quietly so they do not call onUnbind back
            // into the map.
            if (disposable instanceof LifecycleDisposable) {
                ((LifecycleDisposable)disposable).disposeQuietly();
            } else {
                disposable.dispose();
            }
        }

    }

    /**
     * 设置默认生命周期类型
     * @param event 生命周期事件
     */
    public void setDefaultEvent(Lifecycle.Event event) {
        // Null restores ON_DESTROY rather than leaving the default unset.
        if (event == null) {
            this.defaultEvent = Lifecycle.Event.ON_DESTROY;
        } else {
            this.defaultEvent = event;
        }

    }
}
