// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String, int, String concatenation.
package androidx.constraintlayout.core;

public final class b_2 {
    public static String a(String s, int i, String t) { return s + i + t; }
}
