// Stand-in for the secure-Android library's error log call under its obfuscated name (the library is not served
// by any registry here): writes the message to the error log under the tag; the flag that the caller passes on is not read.
package com.huawei.secure.android.common.activity;

public final class a_2 {
    public static void a(String tag, String msg, boolean withCause) { android.util.Log.e(tag, msg); }
}
