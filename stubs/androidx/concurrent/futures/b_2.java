// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; concatenation of three strings.
package androidx.concurrent.futures;

public final class b_2 {
    public static String a(String s, String t, String u) { return s + t + u; }
}
