// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; int + String concatenation.
package androidx.core.content;

public final class w_2 {
    public static String a(int i, String s) { return i + s; }
}
