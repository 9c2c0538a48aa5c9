// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; appends a list's size to a builder and returns its text.
package androidx.media.session;

public final class a_2 {
    public static String a(java.util.List<?> list, StringBuilder sb) { return sb.append(list.size()).toString(); }
}
