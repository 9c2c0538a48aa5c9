/*
 * Emits each item of the Iterable that mapper produces from a single's success value, honouring
 * downstream demand. FlatMapIterableSubscriber observes the single and stores the resulting
 * iterator in a volatile field. drain then pulls items against the requested counter. Both request
 * and onSuccess call drain, and a counter updated through getAndIncrement and addAndGet on the
 * subscriber lets only one caller run the emission loop at a time. Unbounded demand switches to a
 * loop that skips counting. The subscriber also accepts async fusion, in which the downstream
 * pulls items itself through isEmpty and poll.
 */
package app.reactive;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.functions.Function;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Maps a source value into an Iterable and emits its items.
 *
 * @param <T> the value type of the single
 * @param <R> the type of the items in the Iterable and the output
 */
public final class SingleFlatMapIterable<T, R> extends gj.Flowable<R> {

    public final gj.x0_2<T> source;

    public final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public SingleFlatMapIterable(gj.x0_2<T> source,
                                 Function<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void V6(px.v_2<? super R> s) {
        source.a(new FlatMapIterableSubscriber<>(s, mapper));
    }

    public static final class FlatMapIterableSubscriber<T, R> extends ak.c<R>
            implements gj.u0_2<T> {

        public static final long serialVersionUID = -8938804753851907758L;

        public final px.v_2<? super R> downstream;

        public final Function<? super T, ? extends Iterable<? extends R>> mapper;

        /**
         * Outstanding demand: request adds to it, and each bounded drain pass subtracts the number
         * of items it emitted.
         */
        public final AtomicLong requested;

        public hj.Disposable upstream;

        /**
         * Null until a non-empty iterable arrives, and null again after poll takes the last item;
         * volatile because drain may run on whichever thread calls request.
         */
        public volatile Iterator<? extends R> iterator;

        /**
         * Set by cancel and checked before and after every onNext, so emission stops promptly.
         */
        public volatile boolean cancelled;

        /**
         * Set once async fusion is granted; drain then only signals readiness instead of emitting
         * items itself.
         */
        public boolean fusionNoMore;

        public FlatMapIterableSubscriber(px.v_2<? super R> actual,
                                         Function<? super T, ? extends Iterable<? extends R>> mapper) {
            super(0);
            this.downstream = actual;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void request(long n) {
            // Demand is added and a drain attempted only when ak.j_2.F accepts n.
            if (ak.j_2.F(n)) {
                bk.d_2.a(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            // upstream is stored before downstream.j receives this subscription, so it is set by
            // the time the subscription can be cancelled.
            upstream.dispose();
            upstream = lj.c.DISPOSED;
        }

        @Override
        public void onSubscribe(hj.Disposable d) {
            if (lj.c.W(upstream, d)) {
                upstream = d;

                downstream.j(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            Iterator<? extends R> iterator;
            boolean has;
            try {
                // Building the iterator and the first hasNext are both guarded, so a throwing or
                // null-returning mapper, or a throwing iterable, becomes onError.
                iterator = mapper.apply(value).iterator();

                has = iterator.hasNext();
            } catch (Throwable ex) {
                ij.b_2.b(ex);
                downstream.onError(ex);
                return;
            }

            // An empty iterable completes at once, and no iterator is ever stored.
            if (!has) {
                downstream.onComplete();
                return;
            }

            // Stored before drain, so a drain started by a concurrent request can also see it.
            this.iterator = iterator;
            drain();
        }

        @Override
        public void onError(Throwable e) {
            upstream = lj.c.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void clear() {
            iterator = null;
        }

        @Override
        public boolean isEmpty() {
            return iterator == null;
        }

        @Nullable
        @Override
        public R poll() {
            Iterator<? extends R> it = iterator;
            if (it != null) {
                // Null items are rejected with NullPointerException, which propagates to whoever
                // called poll.
                R r = Objects.requireNonNull(it.next(), "The iterator returned a null value");
                // Clearing the field right after the last item makes isEmpty return true.
                if (!it.hasNext()) {
                    iterator = null;
                }
                return r;
            }
            return null;
        }

        @Override
        public int C(int requestedMode) {
            // 2: async fusion mode
            if ((requestedMode & 2) != 0) {
                fusionNoMore = true;
                return 2;
            }
            return 0;
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers just
            // increment it, so the running loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }

            final px.v_2<? super R> actual = downstream;
            Iterator<? extends R> it = iterator;

            // In fused mode, a null onNext tells the downstream that items are ready to poll, and
            // onComplete follows at once because the whole iterable is already available.
            if (fusionNoMore && it != null) {
                actual.onNext(null);
                actual.onComplete();
                return;
            }

            int missed = 1;

            for (;;) {

                if (it != null) {

                    final long r = requested.get();
                    // Unbounded demand hands off to the slow path, which never returns to this
                    // loop.
                    if (r == Long.MAX_VALUE) {
                        drainIteratorSlowPath(actual, it);
                        return;
                    }

                    long e = 0L;

                    // Emits at most r items per pass. For example, with r = 3 and five items,
                    // three are sent, then e = 3 is subtracted from requested, and the last two
                    // wait for more demand.
                    while (e != r) {
                        if (cancelled) {
                            return;
                        }

                        R v;

                        try {
                            v = Objects.requireNonNull(it.next(), "The iterator returned a null value");
                        } catch (Throwable ex) {
                            ij.b_2.b(ex);
                            actual.onError(ex);
                            return;
                        }

                        actual.onNext(v);

                        if (cancelled) {
                            return;
                        }

                        e++;

                        boolean b;

                        try {
                            b = it.hasNext();
                        } catch (Throwable ex) {
                            ij.b_2.b(ex);
                            actual.onError(ex);
                            return;
                        }

                        // Calling hasNext after each item signals completion right after the last
                        // one, without waiting for further demand.
                        if (!b) {
                            actual.onComplete();
                            return;
                        }
                    }

                    if (e != 0 && r != Long.MAX_VALUE) {
                        bk.d_2.e(requested, e);
                    }
                }

                // Subtracting the passes already handled leaves a non-zero value if request or
                // onSuccess called drain meanwhile, which forces another pass.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }

                // A pass that ran before onSuccess had no iterator; this picks one up if it has
                // arrived since.
                if (it == null) {
                    it = iterator;
                }
            }
        }

        /**
         * Emits until the iterator ends, the subscription is cancelled, or next or hasNext throws,
         * with no demand accounting.
         */
        public void drainIteratorSlowPath(px.v_2<? super R> actual, Iterator<? extends R> it) {
            for (;;) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = it.next();
                } catch (Throwable ex) {
                    ij.b_2.b(ex);
                    actual.onError(ex);
                    return;
                }

                actual.onNext(v);

                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable ex) {
                    ij.b_2.b(ex);
                    actual.onError(ex);
                    return;
                }

                if (!b) {
                    actual.onComplete();
                    return;
                }
            }
        }
    }
}
