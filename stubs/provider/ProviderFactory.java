// Stand-in for DRouter's route proxy interface under the name that the app's registry.* proxies
// use (DRouter is not served by any registry here): create builds the routed fragment or the
// service; invoke is the proxy's method call by name, which no table entry of this app uses.
package provider;

import com.didi.drouter.store.IRouterProxy;

public interface ProviderFactory extends IRouterProxy {
    Object invoke(Object target, String methodName, Object[] args);

    /** The proxy cannot run the named method. */
    class ProviderException extends Exception {
        public ProviderException(int code) {
            super("proxy method not supported (" + code + ")");
        }
    }
}
