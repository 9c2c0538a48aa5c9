// Stand-in for DRouter's com.didi.drouter.router.Request (DRouter is not served by any registry
// here): a route request by path. start() looks the path up in the app's route table
// (com.didi.drouter.loader.host.RouterLoader) and starts the activity it names, with the extras,
// the "router_start_activity_flags" and, from an activity, the "router_start_activity_request_code"
// or an ActivityCallback for the result; a fragment route builds the fragment with the extras as
// arguments. The callback then gets the Result.
package com.didi.drouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.didi.drouter.store.RouterMeta;
import com.didi.drouter.store.RouterStore;

import java.util.concurrent.atomic.AtomicInteger;

public class Request {
    private static final String TAG = "DRouter";
    private static final String REQUEST_CODE = "router_start_activity_request_code";
    private static final String FLAGS = "router_start_activity_flags";
    private static final AtomicInteger RESULT_KEYS = new AtomicInteger();
    private final Uri mUri;
    private final Bundle mExtras = new Bundle();

    private Request(Uri uri) {
        mUri = uri;
    }

    public static Request build(String uri) {
        return new Request(Uri.parse(uri == null ? "" : uri));
    }

    public Request putExtra(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public Request putExtras(Bundle extras) {
        if (extras != null) {
            mExtras.putAll(extras);
        }
        return this;
    }

    public void start() {
        start(null, null);
    }

    public void start(Context context) {
        start(context, null);
    }

    public void start(Context context, RouterCallback callback) {
        Context from = context != null ? context : applicationContext();
        // Lookup is an exact match on a key built from scheme, host and path; for example, "/main"
        // parses to a null scheme and host, so the key is "@@$$/main". DRouter itself can also
        // match a request to routes declared as regular expressions, which this lookup never does.
        RouterMeta meta = RouterStore.getRouterMeta(mUri.getScheme(), mUri.getHost(), mUri.getPath());
        Fragment fragment = null;
        if (meta == null) {
            Log.w(TAG, "no route for " + mUri);
        } else if (meta.getRouterType() == RouterMeta.FRAGMENT) {
            fragment = (Fragment) meta.newInstance(from);
            if (fragment != null) {
                fragment.setArguments(new Bundle(mExtras));
            }
        } else if (meta.getRouterType() == RouterMeta.ACTIVITY) {
            startActivity(from, meta.getActivityClassName(), callback);
        }
        if (callback != null) {
            callback.onResult(new Result(fragment));
        }
    }

    private void startActivity(Context context, String className, RouterCallback callback) {
        Intent intent = new Intent().setClassName(context, className);
        intent.putExtras(mExtras);
        int flags = mExtras.getInt(FLAGS, 0);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if (callback instanceof RouterCallback.ActivityCallback && context instanceof ComponentActivity) {
            RouterCallback.ActivityCallback resultCallback = (RouterCallback.ActivityCallback) callback;
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                    "drouter_" + RESULT_KEYS.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        launcher[0].unregister();
                        resultCallback.onActivityResult(result.getResultCode(), result.getData());
                    });
            launcher[0].launch(intent);
            return;
        }
        if (mExtras.containsKey(REQUEST_CODE)) {
            ((Activity) context).startActivityForResult(intent, mExtras.getInt(REQUEST_CODE));
        } else {
            context.startActivity(intent);
        }
    }

    /** The application, which DRouter uses when a request names no context. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to route from", e);
        }
    }
}
