package binding.listener;

import android.view.View;

/**
 * IndexedClickListener - 简化DataBinding相关
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final ClickHandler listener;

    public final int index;

    /**
     * Instantiates a new Indexed click listener.
     *
     * @param listener the listener
     * @param i             the i
     */
    public IndexedClickListener(ClickHandler listener, int i) {
        // Lets one handler serve many views. The index fixed here comes back with the clicked view
        // on each click.
        this.listener = listener;
        this.index = i;
    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {
        listener.onClick2(index, view);
    }

    /**
     * The interface Click handler.
     */
    public interface ClickHandler {
        /**
         * On click 2.
         *
         * @param i    the i
         * @param view the view
         */
        void onClick2(int i, View view);
    }
}
