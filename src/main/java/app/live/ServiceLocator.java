/*
 * Turns interface calls into BIN protocol requests. create returns a dynamic proxy that runs
 * default methods directly and routes every other method to invokeRemote. invokeRemote takes the
 * cached BinRequestBuilder for the method, builds a Request from the arguments, and dispatches it
 * through the client in the way the method's return type calls for. The client and BIN type come
 * from the constructor. After release the client is null, so remote calls return an error
 * observable or null.
 */
package app.live;

import app.bin.protocol.BinRequestBuilder;
import app.bin.protocol.BinType;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps interface methods onto BIN protocol requests via dynamic proxies.
 */
public class ServiceLocator
{
    public IClient binClient;
    public final BinType binType;
    /**
     * Filled lazily by getAdapter with one builder per Method. Each builder is created with this
     * locator's binType.
     */
    public final Map<Method, BinRequestBuilder> methodCache = new HashMap<>();

    public ServiceLocator(IClient client, BinType type)
    {
        this.binClient = client;
        this.binType = type;
    }

    public void release()
    {
        // Nulling the field sends every later invokeRemote call into its null-client branch.
        binClient.release();
        binClient = null;
    }

    /**
     * Creates a proxy for the given interface.
     *
     * @param clazz interface class
     * @param <T> interface class type
     * @return instance
     */
    public <T> T create(Class<T> clazz)
    {
        // Default interface methods run their own body through invokeDefault. Everything else
        // becomes a BIN request.
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault())
            {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }

            return invokeRemote(method, args);
        };

        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz}, handler);
    }

    public final Object invokeRemote(Method method, Object[] args) throws Throwable
    {
        BinRequestBuilder builder = getAdapter(method);
        Request request = builder.buildRequest(args);
        Class<?> returnType = method.getReturnType();

        // The request is built before this check. With no client, Observable methods get an error
        // result and every other return type gets null.
        if (binClient == null)
        {
            if (returnType == Observable.class)
            {
                return ServiceErrors.errorResult("BinManager: the binClient object is null.");
            }
            return null;
        }

        // Void methods: send the request without a callback.
        if (returnType == Void.TYPE)
        {
            // The null callback means the caller receives no response.
            binClient.request(request, null);
            return null;
        }

        // Return the result when a Reactive method is requested.
        if (returnType == Observable.class)
        {
            // Each emitted response is parsed by the same builder that built the request.
            return binClient.request(request).map(builder::parseResponse);
        }

        // Otherwise request synchronously.
        return builder.parseResponse(binClient.requestSync(request));
    }

    public final BinRequestBuilder getAdapter(Method method)
    {
        // A builder is created and cached on the first call for a method and reused after that.
        BinRequestBuilder adapter = methodCache.get(method);
        if (adapter == null)
        {
            adapter = new BinRequestBuilder(method, binType);
            methodCache.put(method, adapter);
        }
        return adapter;
    }
}
