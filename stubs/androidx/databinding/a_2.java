// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String + value concatenation.
package androidx.databinding;

public final class a_2 {
    public static String a(String s, Object o) { return s + o; }
}
