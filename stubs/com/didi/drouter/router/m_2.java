// Stand-in for DRouter's router result under the obfuscated name com.didi.drouter.router.m_2 that
// some callers of the app use (DRouter is not served by any registry here): l0() is the routed
// fragment. Result is the same type under its plain name.
package com.didi.drouter.router;

import androidx.fragment.app.Fragment;

public abstract class m_2 {
    public abstract Fragment getFragment();

    public Fragment l0() {
        return getFragment();
    }
}
