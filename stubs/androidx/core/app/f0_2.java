// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String, int, String, String concatenation.
package androidx.core.app;

public final class f0_2 {
    public static String a(String s, int i, String t, String u) { return s + i + t + u; }
}
