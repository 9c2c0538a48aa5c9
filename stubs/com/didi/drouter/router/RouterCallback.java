// Stand-in for DRouter's com.didi.drouter.router.RouterCallback (DRouter is not served by any
// registry here): told the Result of a route request; ActivityCallback also gets the started
// activity's result.
package com.didi.drouter.router;

import android.content.Intent;

public interface RouterCallback {
    void onResult(Result result);

    abstract class ActivityCallback implements RouterCallback {
        @Override
        public void onResult(Result result) {
        }

        public abstract void onActivityResult(int resultCode, Intent data);
    }
}
