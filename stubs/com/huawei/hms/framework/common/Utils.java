// Stand-in for the HMS framework's com.huawei.hms.framework.common.Utils (no registry here serves
// Huawei's SDKs): the app only locks on this class.
package com.huawei.hms.framework.common;

public final class Utils {
    private Utils() {
    }
}
