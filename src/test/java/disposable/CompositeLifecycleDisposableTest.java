/*
 * Drives RxJava time with a TestScheduler installed as the computation scheduler, and uses a
 * LifecycleRegistry held by the test as the lifecycle that chains bind to. Observable.interval
 * runs on the computation scheduler by default, so advancing the test scheduler emits ticks
 * deterministically. Two tests check CompositeLifecycleDisposable's keyed chains against a destroy
 * event and against binding the same key again. The third checks SourceMerger's fallback rule for
 * three kinds of new source.
 */
package disposable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alarm.SourceMerger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rx chains as the app binds them: a keyed chain of CompositeLifecycleDisposable runs until its
 * lifecycle ends or the key is bound again; SourceMerger falls back to the old source only when the
 * new one is unsupported.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeLifecycleDisposableTest {
    /**
     * Stands in for the computation scheduler from setUp on; nothing emits until advanceTimeBy is
     * called.
     */
    private final TestScheduler scheduler = new TestScheduler();
    /**
     * The owner returns the lifecycle field that setUp assigns, so the registry and its owner
     * refer to each other.
     */
    private final LifecycleOwner owner = this::lifecycle;
    private LifecycleRegistry lifecycle;

    private Lifecycle lifecycle() {
        return lifecycle;
    }

    @Before
    public void setUp() {
        // Must run before any interval is created, because interval looks up the computation
        // scheduler when it is built.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        lifecycle = new LifecycleRegistry(owner);
        // RESUMED makes the chains start in an active lifecycle, so ON_DESTROY later is a real
        // transition.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so that later tests do not run on this test scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void keyedChainStopsWhenTheLifecycleIsDestroyed() {
        CompositeLifecycleDisposable disposables = new CompositeLifecycleDisposable(lifecycle);
        TestObserver<Long> ticks = disposables.takeUntilKey("poll", Observable.interval(1, TimeUnit.SECONDS)).test();

        // Three seconds at one tick per second give the values 0, 1 and 2.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        ticks.assertValues(0L, 1L, 2L);
        assertTrue(disposables.disposables.containsKey("poll"));

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A live chain would now add 3, 4 and 5; the unchanged values show that it stopped, and
        // its key was removed from the map.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        ticks.assertValues(0L, 1L, 2L);
        assertFalse(disposables.disposables.containsKey("poll"));
    }

    @Test
    public void bindingAKeyAgainDisposesTheEarlierChain() {
        CompositeLifecycleDisposable disposables = new CompositeLifecycleDisposable(lifecycle);
        TestObserver<Long> first = disposables.takeUntilKey("poll", Observable.interval(1, TimeUnit.SECONDS)).test();
        TestObserver<Long> second = disposables.takeUntilKey("poll", Observable.interval(1, TimeUnit.SECONDS)).test();

        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        // Binding "poll" again disposed the first chain before any time passed, so the first chain
        // never emits.
        first.assertNoValues();
        second.assertValues(0L, 1L);
    }

    @Test
    public void mergedSourceFallsBackToTheOldOneOnlyWhenUnsupported() {
        Observable<String> old = Observable.just("old");

        // An UnsupportedOperationException from the new source switches to the old one.
        SourceMerger.merge(old, Observable.error(new UnsupportedOperationException())).test().assertValue("old");
        SourceMerger.merge(old, Observable.just("new")).test().assertValue("new");
        // Any other error, here an IOException, passes through unchanged.
        SourceMerger.merge(old, Observable.error(new IOException("down"))).test().assertError(IOException.class);
    }
}
