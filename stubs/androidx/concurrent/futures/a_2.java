// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String + String concatenation.
package androidx.concurrent.futures;

public final class a_2 {
    public static String a(String s, String t) { return s + t; }
}
