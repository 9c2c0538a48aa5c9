/*
 * Turns a single's success value into a completable via mapper, then relays that completable's
 * completion or error downstream. Z0 creates one FlatMapCompletableObserver, which serves three
 * roles: the single's observer, then the completable's observer, and the disposable the downstream
 * holds. Because it extends AtomicReference, onSubscribe from either source passes through lj.c.z
 * on that same reference, and dispose and c() act on it too.
 */
package app.reactive;

import io.reactivex.rxjava3.functions.Function;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value of the source single into a completable source independent of it
 * and relays its terminal event or disposes it if the downstream disposes the
 * main Single.
 *
 * @param <T> the value type
 */
public final class SingleFlatMapCompletable<T> extends gj.c {

    public final gj.x0_2<T> source;

    public final Function<? super T, ? extends gj.i_2> mapper;

    public SingleFlatMapCompletable(gj.x0_2<T> source,
                                    Function<? super T, ? extends gj.i_2> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void Z0(gj.f_2 observer) {
        FlatMapCompletableObserver<T> parent = new FlatMapCompletableObserver<>(observer, mapper);
        // The downstream gets its disposable before the source is subscribed, so it can dispose
        // even during subscription.
        observer.onSubscribe(parent);
        source.a(parent);
    }

    public static final class FlatMapCompletableObserver<T> extends AtomicReference<hj.Disposable>
        implements gj.u0_2<T>, gj.f_2, hj.Disposable {

        public static final long serialVersionUID = -2177128922851101253L;

        public final gj.f_2 downstream;

        public final Function<? super T, ? extends gj.i_2> mapper;

        public FlatMapCompletableObserver(gj.f_2 actual,
                                          Function<? super T, ? extends gj.i_2> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public boolean c() {
            return lj.c.j(get());
        }

        @Override
        public void dispose() {
            lj.c.d(this);
        }

        @Override
        public void onSubscribe(hj.Disposable d) {
            lj.c.z(this, d);
        }

        @Override
        public void onSuccess(T value) {
            gj.i_2 ci;

            try {
                // A null result from the mapper becomes a NullPointerException and is reported
                // through onError, like any exception the mapper throws.
                ci = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                ij.b_2.b(ex);
                onError(ex);
                return;
            }

            // c() is checked after the mapper runs, on the same reference dispose() acts on; the
            // completable is subscribed only while it returns false.
            if (!c()) {
                ci.a(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors from the single, the mapper and the completable all reach downstream through
            // this method.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
