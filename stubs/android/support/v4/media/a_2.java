// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; a StringBuilder started with String, int, String.
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder a(String s, int i, String t) { return new StringBuilder(s).append(i).append(t); }
}
