// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String + value concatenation.
package c1;

public final class o0_2 {
    public static String a(String s, Object o) { return s + o; }
}
