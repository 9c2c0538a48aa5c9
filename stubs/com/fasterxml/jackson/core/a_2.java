// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; a message followed by a value's class name.
package com.fasterxml.jackson.core;

public final class a_2 {
    public static String a(Object o, String s) { return s + o.getClass().getName(); }
}
