// Stand-in for Huawei SecurityKit's SecurityDetect (no registry here serves Huawei's SDKs): irpj()
// tells whether the app was repackaged. The kit compares the APK's signature with the one its
// maker's packaging step records; this build records none, so no signature can differ from it.
package com.huawei.secure.android.common.detect;

public final class SecurityDetect {
    private SecurityDetect() {
    }

    public static boolean irpj() {
        return false;
    }
}
