package button;

import android.view.View;

/**
 * 组合按钮项: one button of a DPCombineButton: its style index, its text and what a click does.
 */
public class ButtonItem {
    private final int index;

    private final CharSequence text;

    private final View.OnClickListener clickListener;

    public ButtonItem(int index, CharSequence text, View.OnClickListener clickListener) {
        this.index = index;
        this.text = text;
        this.clickListener = clickListener;
    }

    public int getIndex() {
        return index;
    }

    public CharSequence getText() {
        return text;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
