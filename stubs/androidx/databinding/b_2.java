// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; cuts a number of characters off both ends of a string.
package androidx.databinding;

public final class b_2 {
    public static String a(String s, int begin, int end) { return s.substring(begin, s.length() - end); }
}
