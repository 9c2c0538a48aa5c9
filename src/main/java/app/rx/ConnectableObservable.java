/*
 * An Observable2 whose subscribers do not start the upstream until connect is called. Subclasses
 * supply connect(Consumer) and resetConnection. The other methods build on them. connect()
 * collects the connection's Disposable. The autoConnect overloads either connect at once or wrap
 * this in ObservableAutoConnect. refCount, share and autoConnectTimeout wrap it in
 * ObservableRefCount with an observer count, grace period and scheduler. Every operator built here
 * goes through an RxPlugins assembly hook.
 */
package app.rx;

import annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.NonNull;
import annotations.SchedulerSupport;

import core.Observable2;
import core.Scheduler;

import disposables.Disposable;

import internal.ObjectChecks;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Consumer;

import observers.ConnectConsumer;

import operators.ObservableAutoConnect;
import operators.ObservableRefCount;

import plugins.RxPlugins;

import schedulers.StandardSchedulers;

/**
 * 对observable进行扩展，实现订阅时不会立刻触发下游执行事件流；
 * 实现自动连接，即一当有一个观察者订阅时开始对上游发射数据
 */
public abstract class ConnectableObservable<T> extends Observable2<T> {
    /**
     * 进行订阅及下游事件处理、消耗的入口
     *
     * @param consumer 接收本次连接的 Disposable
     */
    @SchedulerSupport("none")
    public abstract void connect(@NonNull Consumer<? super Disposable> consumer);

    @SchedulerSupport("none")
    public abstract void resetConnection();

    @CheckReturnValue
    @SchedulerSupport("none")
    public @NonNull Observable2<T> autoConnect() {
        // A count of 1 means the first subscriber triggers the connection.
        return autoConnect(1);
    }

    /**
     * 按订阅者数量自动连接，不接收连接返回的 Disposable
     *
     * @param subscribers 订阅者的数量
     * @return Observable2<T>
     */
    @CheckReturnValue
    @SchedulerSupport("none")
    public @NonNull Observable2<T> autoConnect(int subscribers) {
        // internal.Schedulers.emptyConsumer is passed in, so the connection's Disposable is not
        // kept by the caller.
        return autoConnect(subscribers, internal.Schedulers.emptyConsumer());
    }

    /**
     * 订阅者数量不大于0时立即连接；否则交由自动连接的 Observable2 处理
     *
     * @param subscribers 订阅者数量
     * @param connection  接收连接的 Disposable
     * @return 订阅结果
     */
    @CheckReturnValue
    @SchedulerSupport("none") public @NonNull Observable2<T> autoConnect(int subscribers,
                                                          @NonNull Consumer<? super Disposable> connection) {
        Objects.requireNonNull(connection, "connection is null");
        // For example, autoConnect(0, c) connects during the call and returns this object through
        // onAssemblyConnectable, not a wrapping operator.
        if (subscribers <= 0) {
            this.connect(connection);
            return RxPlugins.onAssemblyConnectable(this);
        }
        return RxPlugins.onAssembly(new ObservableAutoConnect<T>(this, subscribers, connection));
    }

    /**
     * 立即连接
     * @return disposable
     */
    @SchedulerSupport("none")
    public final @NonNull Disposable connect() {
        // The Disposable is read from the consumer right after connect returns. This depends on
        // connect handing it over before returning.
        ConnectConsumer consumer = new ConnectConsumer(0);
        connect(consumer);
        return consumer.disposable;
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    public @NonNull Observable2<T> refCount() {
        // This uses ObservableRefCount's single-argument constructor, with no count, grace period
        // or scheduler supplied.
        return RxPlugins.onAssembly(new ObservableRefCount<T>(this));
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    public final @NonNull Observable2<T> share(int subscribers) {
        // This uses a zero grace period on the trampoline scheduler.
        return share(subscribers, 0L, TimeUnit.NANOSECONDS, StandardSchedulers.trampoline());
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final @NonNull Observable2<T> share(int subscribers,
                                          long timeout, @NonNull TimeUnit unit) {
        // The computation scheduler here matches the SchedulerSupport annotation on this overload.
        return share(subscribers, timeout, unit, StandardSchedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    public final @NonNull Observable2<T> share(int subscriber,
                                           long gracePeriod, @NonNull TimeUnit unit,
                                           @NonNull Scheduler scheduler) {
        // The observer count goes through ObjectChecks.verifyPositive, unit and scheduler must be
        // non-null, and the grace period is passed on unchecked.
        ObjectChecks.verifyPositive(subscriber, "observerCount");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new ObservableRefCount<T>(this, subscriber, gracePeriod, unit, scheduler));
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final @NonNull Observable2<T> autoConnectTimeout(
        long gracePeriod, @NonNull TimeUnit unit) {
        // A count of 1 is combined with the given grace period.
        return share(1, gracePeriod, unit, StandardSchedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    public final @NonNull Observable2<T> autoConnectTimeout(long gracePeriod, @NonNull TimeUnit unit,
                                                        @NonNull Scheduler scheduler) {
        // This is the same as the previous overload but with a caller-chosen scheduler.
        return share(1, gracePeriod, unit, scheduler);
    }
}
