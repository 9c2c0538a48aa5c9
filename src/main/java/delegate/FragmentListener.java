package delegate;

import android.view.View;

/**
 * A delegate told of a BaseFragment's lifecycle (registered with FragmentDelegateManager). Every
 * callback does nothing unless the delegate overrides it.
 */
public interface FragmentListener {
    default void onCreate() {
    }

    default void onViewCreated(View view) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onHiddenChanged(boolean hidden) {
    }

    default void onDestroy() {
    }
}
