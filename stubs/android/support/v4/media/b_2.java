// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String + int concatenation.
package android.support.v4.media;

public final class b_2 {
    public static String a(String s, int i) { return s + i; }
}
