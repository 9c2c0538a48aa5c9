/*
 * Base data binding for the login help dialog. It keeps references to the dialog's fourteen views:
 * twelve TextViews for the titles and the Wi-Fi and Bluetooth questions and answers, one Button
 * and one CheckBox. A subclass looks up the views and passes them to the constructor, which stores
 * each one in a public final field. Code that holds the binding then reaches the views through
 * these fields. There are no variables, so nothing beyond the views is kept.
 */
package app.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for login_dialog_help: the help dialog's question and answer texts (Wi-Fi and
 * Bluetooth), its "don't show again" check box and its button. It declares no variables.
 */
public abstract class AbstractLoginHelpBinding extends ViewDataBinding {
    @NonNull
    public final TextView answerOne;

    @NonNull
    public final TextView answerThree;

    @NonNull
    public final TextView answerTwo;

    @NonNull
    public final TextView bluetoothAnswerOne;

    @NonNull
    public final TextView bluetoothAnswerThree;

    @NonNull
    public final TextView bluetoothAnswerTwo;

    @NonNull
    public final TextView bluetoothQuestionOne;

    @NonNull
    public final TextView bluetoothQuestionTwo;

    @NonNull
    public final Button btnKnow;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView questionOne;

    @NonNull
    public final TextView questionTwo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBluetooth;

    /**
     * Order matters: LoginHelpBinding passes the views in this order.
     */
    public AbstractLoginHelpBinding(Object bindingComponent, View root, int localFieldCount,
            TextView answerOne, TextView answerThree, TextView answerTwo, TextView bluetoothAnswerOne, TextView bluetoothAnswerThree, TextView bluetoothAnswerTwo, TextView bluetoothQuestionOne, TextView bluetoothQuestionTwo, Button btnKnow, CheckBox checkBox, TextView questionOne, TextView questionTwo, TextView tvTitle, TextView tvTitleBluetooth) {
        // The superclass constructor must run first; localFieldCount tells ViewDataBinding how
        // many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        // Parameters come in alphabetical order of the field names, not screen order, so
        // answerThree precedes answerTwo. Swapping two TextView arguments still compiles but shows
        // text in the wrong view.
        this.answerOne = answerOne;
        this.answerThree = answerThree;
        this.answerTwo = answerTwo;
        this.bluetoothAnswerOne = bluetoothAnswerOne;
        this.bluetoothAnswerThree = bluetoothAnswerThree;
        this.bluetoothAnswerTwo = bluetoothAnswerTwo;
        this.bluetoothQuestionOne = bluetoothQuestionOne;
        this.bluetoothQuestionTwo = bluetoothQuestionTwo;
        this.btnKnow = btnKnow;
        this.checkBox = checkBox;
        this.questionOne = questionOne;
        this.questionTwo = questionTwo;
        this.tvTitle = tvTitle;
        this.tvTitleBluetooth = tvTitleBluetooth;
    }
}
