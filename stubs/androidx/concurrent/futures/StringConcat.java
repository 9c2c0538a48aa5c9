// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; String + String concatenation.
package androidx.concurrent.futures;

public final class StringConcat {
    public static String concat(String s, String t) { return s + t; }
}
