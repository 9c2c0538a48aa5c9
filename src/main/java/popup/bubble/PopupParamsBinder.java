/*
 * Adapts four fixed values into a BubblePopup.PopupConfigurer: the constructor captures them, and
 * configure passes them to BubblePopup.fillPopupParams, which also sets the width to the display
 * width.
 */
package popup.bubble;

import android.view.View;

/**
 * PopupParamsBinder 弹窗参数绑定╱Bind popup params.
 */
public final class PopupParamsBinder implements BubblePopup.PopupConfigurer
{
    public final View anchor;

    public final CharSequence title;

    public final CharSequence message;

    public final View.OnClickListener listener;

    public PopupParamsBinder(View anchor, CharSequence title, CharSequence message, View.OnClickListener listener)
    {
        this.anchor = anchor;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void configure(BubblePopup.PopupParams params)
    {
        // title becomes the popup text and message becomes the action button text.
        BubblePopup.fillPopupParams(anchor, title, message, listener, params);
    }
}
