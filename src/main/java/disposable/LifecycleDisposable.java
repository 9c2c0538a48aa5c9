/*
 * Binds one Rx subscription to a Lifecycle event and a string key. Used as a transformer in
 * compose, it captures the upstream Disposable on subscribe and reports it to its Listener through
 * onBind. The subscription is disposed when the lifecycle emits the chosen event or ON_DESTROY,
 * when the stream terminates or is disposed downstream, or when dispose is called. Each such
 * disposal reports onUnbind, then removes the lifecycle observer on the main thread and drops the
 * references. After that, no lifecycle event or listener reaches the instance again.
 */
package disposable;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.ObservableTransformer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Optional;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * 设置与生命周期绑定的Disposable
 */
public class LifecycleDisposable<U> implements ObservableTransformer<U, U>, Disposable, ObservableConverter<U, Observable<U>> {
    /**
     * Soft reference to the listener, set to null by clearReferences. Every read goes through
     * Optional, so a missing listener just skips the callback.
     */
    public SoftReference<LifecycleDisposable.Listener> listenerRef;

    public WeakReference<Lifecycle> lifecycleRef;

    /**
     * The same observer instance is used to add and to remove, so removeObserver matches it. It is
     * set to null on clear, and attachObserverInternal checks for that.
     */
    public LifecycleEventObserver observer;

    /**
     * Null until the stream subscribes; isDisposed reports false until then.
     */
    public Disposable delegate;

    public Lifecycle.Event event;

    public String key;


    public LifecycleDisposable(Lifecycle lifecycle) {
        this(lifecycle, Lifecycle.Event.ON_DESTROY, null);
    }

    public LifecycleDisposable(Lifecycle lifecycle, @NonNull Lifecycle.Event event) {
        this(lifecycle, event, null);
    }

    public LifecycleDisposable(Lifecycle lifecycle, LifecycleDisposable.Listener listener) {
        this(lifecycle, Lifecycle.Event.ON_DESTROY, listener);
    }

    public LifecycleDisposable(Lifecycle lifecycle, @NonNull Lifecycle.Event event, Listener listener) {
        this.event = event;
        this.lifecycleRef = new WeakReference(lifecycle);
        this.listenerRef = new SoftReference(listener);
        // Created before registration on the next line, so the observer exists when it is added.
        this.observer = this::onLifecycleEvent;
        Optional.ofNullable(this.lifecycleRef.get()).ifPresent(this::registerObserverInternal);
    }

    /**
     * 注册观察者
     * @param lifecycle 生命周期
     */
    private void attachObserverInternal(Lifecycle lifecycle) {
        // Reads the field at run time because this runs from a posted task; if the disposable was
        // cleared before the task ran, nothing is added.
        LifecycleEventObserver observer = this.observer;
        if (observer != null) {
            lifecycle.addObserver(observer);
        }

    }

    /**
     * 生命周期改变时修改操作
     * @param owner 生命周期持有者
     * @param lifecycleEvent 生命周期事件
     */
    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event lifecycleEvent) {
        // ON_DESTROY always disposes, whatever event was chosen. For example, with event ON_STOP,
        // ON_PAUSE is ignored while ON_STOP or ON_DESTROY disposes.
        if (lifecycleEvent == this.event || lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            this.disposeInternal();
        }

    }
    /**
     * 绑定Disposable
     * @param disposable 订阅产生的Disposable
     * @throws Throwable
     */
    private void onBindDelegate(Disposable disposable) throws Throwable {
        // Runs in the subscribe hook of doOnLifecycle with the upstream Disposable.
        this.delegate = disposable;

        // The listener is skipped if its reference was cleared or was never set.
        Optional.ofNullable(this.listenerRef).map(new SoftListenerGetter()).ifPresent(this::bindListener);
    }
    /**
     * 注册生命周期绑定
     * @param lifecycle 生命周期
     */
    private void registerObserverInternal(Lifecycle lifecycle) {
        // Lifecycle observers must be added on the main thread, so calls from other threads post
        // the add to the main looper.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            (new Handler(Looper.getMainLooper())).post(() -> {
                this.attachObserverInternal(lifecycle);
            });
        } else {
            lifecycle.addObserver(this.observer);
        }

    }

    /**
     * 判断Disposable是否关闭
     * @return true已关闭
     */
    @Override
    public boolean isDisposed() {
        // Delegates to the upstream subscription; the delegate is kept after clearing, so this
        // stays accurate after disposal.
        if (this.delegate != null) {
            return this.delegate.isDisposed();
        }
        return false;
    }

    /**
     * 生命周期控制的Disposable销毁操作
     */
    @Override
    public void dispose() {
        this.disposeInternal();
    }

    @Override
    @NonNull
    public Observable<U> apply(@NonNull Observable<U> upstream) {
        // The empty action means nothing extra runs on downstream dispose; doFinally below covers
        // that case.
        Observable<U> observable = upstream.doOnLifecycle(this::onBindDelegate, Functions.EMPTY_ACTION);

        // doFinally runs after completion, error or downstream disposal, so the key is unbound in
        // every case.
        return observable.doFinally(()->{
            disposeInternal();
        });
    }

    public LifecycleDisposable<U> withKey(@NonNull String key) {
        // The key may be replaced until a stream has subscribed; after that, changing it throws.
        if (this.key != null && this.delegate != null) {
            throw new IllegalArgumentException("key had bind....");
        } else {
            this.key = Objects.requireNonNull(key, "key must not null...");
            return this;
        }
    }
    /**
     *通知断开
     */
    public final void notifyUnbind() {
        Optional.ofNullable(this.listenerRef).map(new SoftListenerGetter()).ifPresent(this::unbindListener);
    }

    private void disposeInternal() {
        // Guards against disposing twice when lifecycle, doFinally and a direct dispose all fire.
        if (this.delegate != null && !this.delegate.isDisposed()) {
            this.delegate.dispose();
        }

        // Must run before clearReferences, which sets listenerRef to null and would silence
        // onUnbind.
        this.notifyUnbind();
        this.clearReferences();
    }

    public final void clearReferences() {
        // Both lifecycle and observer are captured in locals, so a posted removal still has them
        // after the fields are set to null below.
        Lifecycle lifecycle = Optional.ofNullable(this.lifecycleRef).map(new WeakLifecycleGetter()).orElseGet(() -> {
            return null;
        });

        LifecycleEventObserver currentObserver = this.observer;
        if (lifecycle != null && currentObserver != null) {
            // Removal must run on the main thread, the same rule as adding.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                (new Handler(Looper.getMainLooper())).post(() -> {
                    lifecycle.removeObserver(currentObserver);
                });
            } else {
                lifecycle.removeObserver(currentObserver);
            }
        }

        // After these lines, later dispose calls find no listener, observer or lifecycle and do
        // nothing further.
        this.listenerRef = null;
        this.observer = null;
        this.lifecycleRef = null;
        this.event = null;
    }

    /**
     * Same as disposal but without onUnbind. The owner of the entry must remove it itself.
     */
    public void disposeQuietly() {
        if (this.delegate != null && !this.delegate.isDisposed()) {
            this.delegate.dispose();
        }

        this.clearReferences();
    }

    private void bindListener(LifecycleDisposable.Listener listener) {
        // Passes this wrapper, not the raw delegate, so the listener can compare it in onUnbind.
        listener.onBind(this.key, this);
    }


    private void unbindListener(LifecycleDisposable.Listener listener) {
        listener.onUnbind(this.key, this);
    }

    /**
     * Both callbacks default to no-ops, so listeners override only what they need.
     */
    public interface Listener {
        default void onBind(String key, Disposable disposable) {
        }

        default void onUnbind(String key, Disposable disposable) {
        }
    }

}
