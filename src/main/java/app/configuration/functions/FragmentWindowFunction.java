/*
 * Maps a FragmentActivity to its Window through getWindow, typically inside an Optional or stream
 * chain; other input types fail the cast.
 */
package app.configuration.functions;

import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

/**
 * Function
 */
public final class FragmentWindowFunction implements Function {
    public FragmentWindowFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Window window;
        window = ((FragmentActivity) obj).getWindow();
        return window;
    }
}
