/*
 * Exercises the static ServiceFacade and ConnectionRegistry with CountingConnector, which
 * registers one Greeter service and counts its connect and close calls. The tests cover lookup
 * through a created connector, the numeric error codes when something is missing, storing and
 * restoring a connector under a key, and named connections in the registry. The facade keeps its
 * state statically, so tearDown destroys the current connector and clears stored ones after each
 * test.
 */
package app.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;

import connector.ConnectionRegistry;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Services are found through the current connector; the error codes tell "no connector" (1),
 * "unknown system type" (2) and "service not supported" (3) apart.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFacadeTest {
    /** A service interface and its implementation, as a connector registers them. */
    interface Greeter {
        String greet();
    }

    /** A connector that counts its connects and closes. */
    static class CountingConnector extends AbstractServiceConnector {
        /**
         * Incremented by connect() and close(), so tests can tell which connector instance was
         * opened or shut.
         */
        int connects;
        int closes;

        CountingConnector() {
            // Registers a lambda as the Greeter, so getService(Greeter.class) returns an object
            // whose greet() gives "hi".
            addService(Greeter.class, () -> "hi");
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            connects++;
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
            closes++;
        }
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    /**
     * Runs the call and returns the ServiceException's code. A call that throws nothing fails the
     * test, and the return 0 after fail() only satisfies the compiler.
     */
    private static int codeOf(Runnable call) {
        try {
            call.run();
        } catch (ServiceException e) {
            return e.getErrorCode();
        }
        fail("no ServiceException");
        return 0;
    }

    @Test
    public void createdConnectorServesItsRegisteredServices() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, CountingConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        assertEquals("hi", ServiceFacade.getService(Greeter.class).greet());
        // The async lookup emits the same service, read here with blockingFirst.
        assertEquals("hi", ServiceFacade.getServiceAsync(Greeter.class).blockingFirst().greet());
        // Runnable was never added as a service, so the lookup raises code 3.
        assertEquals(3, codeOf(() -> ServiceFacade.getService(Runnable.class)));
    }

    @Test
    public void withoutConnectorOrSupplierTheCodesTellWhy() {
        assertEquals(1, codeOf(() -> ServiceFacade.getService(Greeter.class)));
        // materialize turns the error into a notification, so the code can be read without
        // blockingFirst throwing.
        Throwable error = ServiceFacade.getServiceAsync(Greeter.class).materialize().blockingFirst().getError();
        assertEquals(1, ((ServiceException) error).getErrorCode());
        // These tests register a supplier only for UNKNOWN, so creating a NEAR_END_DEVICE
        // connector gives code 2.
        assertEquals(2, codeOf(() -> ServiceFacade.createConnector(SystemType.NEAR_END_DEVICE)));
    }

    @Test
    public void storedConnectorComesBackOnceAndReplacesTheCurrentOne() {
        CountingConnector first = new CountingConnector();
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> first);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ServiceFacade.storeConnector("k");
        // After storing, no connector counts as connected.
        assertFalse(ServiceFacade.isConnected());

        CountingConnector second = new CountingConnector();
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> second);
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // Restoring closes the current connector, the second one, and brings back the first one
        // unclosed; a second restore with the same key finds nothing and returns false.
        assertTrue(ServiceFacade.restoreConnector("k"));
        assertSame(first, ServiceFacade.getConnector());
        assertEquals(1, second.closes);
        assertEquals(0, first.closes);
        assertFalse(ServiceFacade.restoreConnector("k"));
    }

    @Test
    public void namedConnectionsConnectWhenActivatedAndAreLookedUpByName() {
        CountingConnector old = new CountingConnector();
        CountingConnector current = new CountingConnector();
        ConnectionRegistry.register("site", old);
        ConnectionRegistry.register("site", current);
        // Registering twice under "site" closed the older connector, and activate connected the
        // newer one exactly once.
        ConnectionRegistry.activate("site");

        assertEquals(1, old.closes);
        assertEquals(1, current.connects);
        assertEquals("hi", ConnectionRegistry.getService(Greeter.class, "site").blockingFirst().greet());
        // An unknown name gives code 1, the same code as having no connector at all.
        Throwable error = ConnectionRegistry.getService(Greeter.class, "none").materialize().blockingFirst().getError();
        assertEquals(1, ((ServiceException) error).getErrorCode());
    }
}
