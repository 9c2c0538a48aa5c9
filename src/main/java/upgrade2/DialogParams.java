/*
 * Holds the settings for a two-button dialog: title, message, style, button texts and listeners,
 * cancelability and button type. DialogHelper.showDialogFromParams reads these settings, and
 * showActionDialog hands the whole object to ActionDialog. Fields are public and are also
 * reachable through getters and setters. The nested builder fills a single instance through those
 * setters and returns it from build.
 */
package upgrade2;

import android.view.View;

public class DialogParams {

    public String title;
    public String message;
    /**
     * Starts at -1 until setStyle or withMessageAndStyle changes it.
     */
    public int style = -1;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;
    public String leftText;
    public String rightText;
    /**
     * Defaults to true, so a dialog from showDialogFromParams can be cancelled unless
     * setCancelable(false) or withCancelable(false) was used.
     */
    public boolean cancelable = true;
    /**
     * Starts at 0. setupDialogButtons replaces only -1 with 2, so a value that was never set
     * reaches the right button as 0.
     */
    public int buttonType;

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getMessage() {
        return message;
    }

    public int getStyle() {
        return style;
    }

    public View.OnClickListener getLeftListener() {
        return leftListener;
    }

    public View.OnClickListener getRightListener() {
        return rightListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setLeftListener(View.OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    /**
     * Builder for DialogParams with method chaining support
     */
    public static class DialogParamsBuilder {
        /**
         * Every builder call writes into this one instance, and build returns the same object each
         * time. Calls made after build therefore change a DialogParams that was already returned.
         */
        public final DialogParams params;
        
        public DialogParamsBuilder() {
            params = new DialogParams();
        }
        
        public DialogParamsBuilder withTitle(String title) {
            params.setTitle(title);
            return this;
        }
        
        /**
         * Message and style are set together, because the builder has no method that sets the
         * style on its own.
         */
        public DialogParamsBuilder withMessageAndStyle(String message, int style) {
            params.setMessage(message);
            params.setStyle(style);
            return this;
        }
        
        public DialogParamsBuilder withLeftButton(String text, View.OnClickListener listener) {
            params.setLeftText(text);
            params.setLeftListener(listener);
            return this;
        }
        
        public DialogParamsBuilder withRightButton(String text, View.OnClickListener listener) {
            params.setRightText(text);
            params.setRightListener(listener);
            return this;
        }
        
        public DialogParamsBuilder withButtonType(int buttonType) {
            params.setButtonType(buttonType);
            return this;
        }
        
        public DialogParamsBuilder withCancelable(boolean cancelable) {
            params.setCancelable(cancelable);
            return this;
        }
        
        public DialogParams build() {
            return params;
        }
    }
}
