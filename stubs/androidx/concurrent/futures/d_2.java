// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; appends two values to a builder and returns its text.
package androidx.concurrent.futures;

public final class d_2 {
    public static String a(StringBuilder sb, Object o, String s) { return sb.append(o).append(s).toString(); }
}
