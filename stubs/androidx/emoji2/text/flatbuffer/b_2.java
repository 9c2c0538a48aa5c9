// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String, int, String, int concatenation.
package androidx.emoji2.text.flatbuffer;

public final class b_2 {
    public static String a(String s, int i, String t, int j) { return s + i + t + j; }
}
