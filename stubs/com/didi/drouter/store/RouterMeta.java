// Stand-in for DRouter's com.didi.drouter.store.RouterMeta (DRouter is not served by any registry
// here): one entry of the app's route or service table: what a path (or an interface and alias)
// leads to, and the proxy that creates it.
package com.didi.drouter.store;

public class RouterMeta {
    public static final int ACTIVITY = 1;
    public static final int FRAGMENT = 2;
    public static final int SERVICE = 3;

    private final int mType;
    private String mPath;
    private String mActivityClassName;
    private Class<?> mTargetClass;
    private IRouterProxy mProxy;
    private String mAlias = "";

    private RouterMeta(int type) {
        mType = type;
    }

    public static RouterMeta build(int type) {
        return new RouterMeta(type);
    }

    /**
     * A fragment route: scheme, host and path as the table's key has them, the fragment's class and
     * the proxy that creates it. The interceptors, thread, priority and hold of the real plugin's
     * tables play no part here.
     */
    public RouterMeta assembleRouter(String scheme, String host, String path, Class<?> routerClass,
            IRouterProxy proxy, Class<?>[] interceptors, String[] interceptorNames, int thread, int priority,
            boolean hold) {
        mPath = path;
        mTargetClass = routerClass;
        mProxy = proxy;
        return this;
    }

    /** An activity route: the same, with the activity named by its class name. */
    public RouterMeta assembleRouter(String scheme, String host, String path, String activityName,
            IRouterProxy proxy, Class<?>[] interceptors, String[] interceptorNames, int thread, int priority,
            boolean hold) {
        mPath = path;
        mActivityClassName = activityName;
        mProxy = proxy;
        return this;
    }

    /** A service: its implementation class, the proxy that creates it and its alias. */
    public RouterMeta assembleService(Class<?> implementationClass, IRouterProxy proxy, String alias) {
        mTargetClass = implementationClass;
        mProxy = proxy;
        mAlias = alias == null ? "" : alias;
        return this;
    }

    public int getRouterType() {
        return mType;
    }

    public String getPath() {
        return mPath;
    }

    public String getActivityClassName() {
        return mActivityClassName != null ? mActivityClassName
                : mTargetClass != null ? mTargetClass.getName() : null;
    }

    public String getServiceAlias() {
        return mAlias;
    }

    /** A new instance of the fragment or service: from the proxy, else by the class's no-argument constructor. */
    public Object newInstance(android.content.Context context) {
        if (mProxy != null) {
            return mProxy.newInstance(context);
        }
        if (mTargetClass == null) {
            return null;
        }
        try {
            return mTargetClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mTargetClass.getName(), e);
        }
    }

    /** The table key of a route: "@@$$/path" for a plain path. */
    public static String routerKey(String scheme, String host, String path) {
        return (scheme == null ? "" : scheme) + "@@" + (host == null ? "" : host) + "$$" + (path == null ? "" : path);
    }
}
