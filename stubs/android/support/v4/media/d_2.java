// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; a StringBuilder started with two strings.
package android.support.v4.media;

public final class d_2 {
    public static StringBuilder a(String s, String t) { return new StringBuilder(s).append(t); }
}
