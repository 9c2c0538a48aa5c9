/*
 * Races several single-value sources and forwards only the first terminal event, success or error,
 * to the subscriber. N1 takes the sources from the array, or gathers them from the iterable into a
 * growing array when the array is null. It then gives every source its own AmbSingleObserver, all
 * sharing one hj.c container and one AtomicBoolean. Whichever observer first wins compareAndSet on
 * the flag calls set.d with its upstream, disposes the container, and signals downstream. Errors
 * arriving after that go to gk.a_2.a0 instead.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Signals the event of the first source single to succeed or fail and
 * disposes the other sources.
 * @param <T> the value type of the source SingleSources
 */
public final class AmbSingle<T> extends gj.r0_2<T> {

    public final gj.x0_2<? extends T>[] sources;

    /**
     * Read only when sources is null.
     */
    public final Iterable<? extends gj.x0_2<? extends T>> sourcesIterable;

    public AmbSingle(gj.x0_2<? extends T>[] sources,
                     Iterable<? extends gj.x0_2<? extends T>> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void N1(final gj.u0_2<? super T> s) {

        gj.x0_2<? extends T>[] a = sources;
        int n;
        if (a == null) {
            // Starts with room for eight sources when gathering from the iterable.
            a = new gj.x0_2[8];
            try {
                n = 0;
                for (gj.x0_2<? extends T> element : sourcesIterable) {
                    // A null element stops gathering before any source is subscribed; the error
                    // goes to lj.d_2.g0 together with the subscriber.
                    if (element == null) {
                        lj.d_2.g0(new NullPointerException("One of the sources is null"), s);
                        return;
                    }
                    if (n == a.length) {
                        // Grows by a quarter when full: 8 slots become 10, then 12, 15, 18.
                        gj.x0_2<? extends T>[] b = new gj.x0_2[n + (n >> 2)];
                        System.arraycopy(a, 0, b, 0, n);
                        a = b;
                    }
                    a[n++] = element;
                }
            } catch (Throwable e) {
                ij.b_2.b(e);
                lj.d_2.g0(e, s);
                return;
            }
        } else {
            n = a.length;
        }

        AtomicBoolean once = new AtomicBoolean();
        hj.c d = new hj.c(0);
        // The subscriber gets the container before any source is subscribed, so disposal can
        // happen during the loop.
        s.onSubscribe(d);

        for (int i = 0; i < n; i++) {
            gj.x0_2<? extends T> s1 = a[i];

            // Checked before each source, so the remaining sources are skipped once d.b is set.
            if (d.b) {
                return;
            }

            // A null array entry is found only here, possibly after earlier sources were already
            // subscribed; the container is disposed and the error reaches downstream only if no
            // source has finished first.
            if (s1 == null) {
                d.dispose();
                Throwable e = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    s.onError(e);
                } else {
                    gk.a_2.a0(e);
                }
                return;
            }

            s1.a(new AmbSingleObserver<>(s, d, once));
        }
    }

    /**
     * One instance per source; all instances share the downstream, container and flag, so at most
     * one of them can deliver.
     */
    public static final class AmbSingleObserver<T> implements gj.u0_2<T> {

        public final gj.u0_2<? super T> downstream;

        public final hj.c set;

        public final AtomicBoolean once;

        public hj.Disposable upstream;
        public AmbSingleObserver(gj.u0_2<? super T> downstream, hj.c set, AtomicBoolean once) {
            this.downstream = downstream;
            this.set = set;
            this.once = once;
        }

        @Override
        public void onSubscribe(hj.Disposable d) {
            upstream = d;

            // Keeps d for the later set.d call and hands it to the shared container.
            set.b(d);
        }

        @Override
        public void onSuccess(T value) {
            if (once.compareAndSet(false, true)) {
                set.d(upstream);
                set.dispose();

                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.d(upstream);
                set.dispose();

                downstream.onError(e);
            } else {
                // A losing success is dropped silently, while a losing error is routed here rather
                // than lost.
                gk.a_2.a0(e);
            }
        }
    }
}
