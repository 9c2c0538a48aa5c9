/*
 * Adapts a single source to a Flowable. Each subscription wraps the subscriber in a
 * SingleToFlowableSubscriber and hands that to the source. A success value goes to the base
 * class's c method and an error to its b field. cancel runs the base cancel and then disposes the
 * single's disposable.
 */
package app.reactive;

/**
 * Wraps a single source and exposes it as a Publisher.
 *
 * @param <T> the value type
 */
public final class SingleToFlowable<T> extends gj.Flowable<T> {

    public final gj.x0_2<? extends T> source;

    public SingleToFlowable(gj.x0_2<? extends T> source) {
        this.source = source;
    }

    @Override
    public void V6(final px.v_2<? super T> s) {
        source.a(new SingleToFlowableSubscriber<>(s));
    }

    public static final class SingleToFlowableSubscriber<T> extends ak.f_2<T> implements gj.u0_2<T> {

        public static final long serialVersionUID = 187782011903685568L;

        public hj.Disposable upstreamDisposable;

        public SingleToFlowableSubscriber(px.v_2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void cancel() {
            super.cancel();
            // upstreamDisposable is stored before this subscription is passed to b.j, so it is set
            // by the time the subscription can be cancelled.
            upstreamDisposable.dispose();
        }

        @Override
        public void onSubscribe(hj.Disposable d) {
            // The disposable is stored and the subscription passed on only when lj.c.W accepts d.
            if (lj.c.W(upstreamDisposable, d)) {
                upstreamDisposable = d;

                b.j(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            c(t);
        }

        @Override
        public void onError(Throwable e) {
            b.onError(e);
        }

    }
}
