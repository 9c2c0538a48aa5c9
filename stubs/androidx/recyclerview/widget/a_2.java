// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; a StringBuilder started with String, int, String, value, String.
package androidx.recyclerview.widget;

public final class a_2 {
    public static StringBuilder a(String s, int i, String t, Object o, String u) { return new StringBuilder(s).append(i).append(t).append(o).append(u); }
}
