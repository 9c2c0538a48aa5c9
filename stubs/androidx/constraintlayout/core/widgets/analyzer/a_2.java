// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; the list element n places from the end.
package androidx.constraintlayout.core.widgets.analyzer;

public final class a_2 {
    public static <T> T a(java.util.List<T> list, int n) { return list.get(list.size() - n); }
}
