/*
 * Adapts a single source to an Observable. Both o6 and createObserver wrap the given observer in a
 * SingleToObservableObserver, which the source then drives. A success goes to the base method
 * b(value) and an error to f(e). dispose runs the base disposal before disposing the single's
 * upstream.
 */
package app.reactive;

/**
 * Wraps a single source instance into an Observable.
 *
 * @param <T> the element type
 */
public final class SingleToObservable<T> extends gj.i0_2<T> {
    public final gj.x0_2<? extends T> source;

    public SingleToObservable(gj.x0_2<? extends T> source) {
        this.source = source;
    }

    @Override
    public void o6(final gj.p0_2<? super T> observer) {
        source.a(new SingleToObservableObserver<>(observer));
    }

    /**
     * Gives other code the same wrapping observer without subscribing through o6.
     */
    public static <T> gj.u0_2<T> createObserver(gj.p0_2<? super T> observer) {
        return new SingleToObservableObserver<>(observer);
    }

    /**
     * Observer wrapping a single source.
     *
     * @param <T> the value type
     */
    public static final class SingleToObservableObserver<T> extends pj.n_2<T>
            implements gj.u0_2<T> {
        public static final long serialVersionUID = 3786543492451018833L;

        public hj.Disposable upstream;

        public SingleToObservableObserver(gj.p0_2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            // upstream is stored before this observer is handed to b.onSubscribe, so it is set by
            // the time anyone can dispose.
            upstream.dispose();
        }

        @Override
        public void onSubscribe(hj.Disposable d) {
            // The disposable is stored and passed on only when lj.c.W accepts d.
            if (lj.c.W(upstream, d)) {
                upstream = d;

                b.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            b(value);
        }

        @Override
        public void onError(Throwable e) {
            f(e);
        }
    }
}
