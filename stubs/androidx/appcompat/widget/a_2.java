// Stand-in: an R8 outline helper (synthetic, not library API) that the obfuscator put in this package; the x offset that centres a width under another, kept on screen.
package androidx.appcompat.widget;

public final class a_2 {
    public static int a(int anchorWidth, int width, int parts, int anchorX) { return Math.max((anchorWidth - width) / parts, -anchorX); }
}
