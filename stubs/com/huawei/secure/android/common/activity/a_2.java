// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; writes an error line to the log.
package com.huawei.secure.android.common.activity;

public final class a_2 {
    public static void a(String tag, String msg, boolean withCause) { android.util.Log.e(tag, msg); }
}
