// Stand-in for DRouter's com.didi.drouter.router.Result (DRouter is not served by any registry
// here): what a route request produced, handed to the RouterCallback: the fragment that a
// fragment route built.
package com.didi.drouter.router;

import androidx.fragment.app.Fragment;

public class Result {
    private final Fragment mFragment;

    Result(Fragment fragment) {
        mFragment = fragment;
    }

    /** The fragment of a fragment route, with the request's extras as arguments; null otherwise. */
    public Fragment getFragment() {
        return mFragment;
    }
}
