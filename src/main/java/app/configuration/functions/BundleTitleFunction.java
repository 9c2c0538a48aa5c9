/*
 * Maps a Bundle to its "key_title" string through BusinessFragment2.getTitleFromBundle; in
 * getToolBarInfo a null result empties the Optional, so the fallback title is used.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

/**
 * Function
 */
public final class BundleTitleFunction implements Function {
    public BundleTitleFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String title;
        title = BusinessFragment2.getTitleFromBundle((Bundle) obj);
        return title;
    }
}
