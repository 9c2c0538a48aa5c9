// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; a StringBuilder started with a value.
package androidx.constraintlayout.core;

public final class a_2 {
    public static StringBuilder a(Object o) { return new StringBuilder().append(o); }
}
