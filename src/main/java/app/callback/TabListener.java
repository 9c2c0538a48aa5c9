/*
 * Tab selection, reselection and removal callbacks, each defaulting to doing nothing.
 */
package app.callback;

public interface TabListener {
    default void onTabSelected(int tabId) {
    }

    default void onTabReselected(int tabId) {
    }

    default void onTabRemoved(int tabId) {
    }
}
