package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.helper.HelpDialogFragment;

import com.velrotia.app.login.R;

/**
 * Abstract binding for the dialog_help layout. Its only variable is mHelpContent, and it is public
 * and writable. Assigning it directly bypasses setHelpContent and whatever the subclass does
 * there.
 */
public abstract class DialogHelpBinding extends ViewDataBinding {
    /**
     * The questionOne
     */
    @NonNull
    public final TextView questionOne;
    /**
     * The answerOne
     */
    @NonNull
    public final TextView answerOne;
    /**
     * The questionTwo
     */
    @NonNull
    public final TextView questionTwo;
    /**
     * The answerTwo
     */
    @NonNull
    public final TextView answerTwo;
    /**
     * The answerThree
     */
    @NonNull
    public final TextView answerThree;
    /**
     * The titleText
     */
    @NonNull
    public final TextView titleText;
    /**
     * The bluetoothQuestionOne
     */
    @NonNull
    public final TextView bluetoothQuestionOne;
    /**
     * The bluetoothAnswerOne
     */
    @NonNull
    public final TextView bluetoothAnswerOne;
    /**
     * The confirmButton
     */
    @NonNull
    public final Button confirmButton;
    /**
     * The checkBox
     */
    @NonNull
    public final CheckBox checkBox;
    /**
     * The hintImage
     */
    @NonNull
    public final ImageView hintImage;
    /**
     * The bluetoothQuestionTwo
     */
    @NonNull
    public final TextView bluetoothQuestionTwo;
    /**
     * The bluetoothAnswerTwo
     */
    @NonNull
    public final TextView bluetoothAnswerTwo;
    /**
     * The scrollView
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * The bluetoothTitle
     */
    @NonNull
    public final TextView bluetoothTitle;
    /**
     * The bluetoothAnswerThree
     */
    @NonNull
    public final TextView bluetoothAnswerThree;
    /**
     * helpContent
     */
    @Bindable
    public HelpDialogFragment mHelpContent;

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent {@link Object}
     * @param root root {@link android.view.View}
     * @param localFieldCount localFieldCount {@link Integer}
     * @param questionOne questionOne {@link TextView}
     * @param answerOne answerOne {@link TextView}
     * @param questionTwo questionTwo {@link TextView}
     * @param answerTwo answerTwo {@link TextView}
     * @param answerThree answerThree {@link TextView}
     * @param titleText titleText {@link TextView}
     * @param bluetoothQuestionOne bluetoothQuestionOne {@link TextView}
     * @param bluetoothAnswerOne bluetoothAnswerOne {@link TextView}
     * @param confirmButton confirmButton {@link Button}
     * @param checkBox checkBox {@link CheckBox}
     * @param hintImage hintImage {@link ImageView}
     * @param bluetoothQuestionTwo bluetoothQuestionTwo {@link TextView}
     * @param bluetoothAnswerTwo bluetoothAnswerTwo {@link TextView}
     * @param scrollView scrollView {@link ScrollView}
     * @param bluetoothTitle bluetoothTitle {@link TextView}
     * @param bluetoothAnswerThree bluetoothAnswerThree {@link TextView}
     */
    public DialogHelpBinding(Object bindingComponent, View root, int localFieldCount, TextView questionOne,
        TextView answerOne, TextView questionTwo, TextView answerTwo, TextView answerThree, TextView titleText,
        TextView bluetoothQuestionOne, TextView bluetoothAnswerOne, Button confirmButton, CheckBox checkBox,
        ImageView hintImage, TextView bluetoothQuestionTwo, TextView bluetoothAnswerTwo, ScrollView scrollView,
        TextView bluetoothTitle, TextView bluetoothAnswerThree) {
        // localFieldCount is passed through to ViewDataBinding as the count of observable fields
        // the subclass listens to. The implementation below passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored as given, with no null or type check. The order of arguments decides
        // which field gets which view, so callers must keep the parameter order.
        this.questionOne = questionOne;
        this.answerOne = answerOne;
        this.questionTwo = questionTwo;
        this.answerTwo = answerTwo;
        this.answerThree = answerThree;
        this.titleText = titleText;
        this.bluetoothQuestionOne = bluetoothQuestionOne;
        this.bluetoothAnswerOne = bluetoothAnswerOne;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.hintImage = hintImage;
        this.bluetoothQuestionTwo = bluetoothQuestionTwo;
        this.bluetoothAnswerTwo = bluetoothAnswerTwo;
        this.scrollView = scrollView;
        this.bluetoothTitle = bluetoothTitle;
        this.bluetoothAnswerThree = bluetoothAnswerThree;
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @param component component {@link DataBindingComponent}
     * @return DialogHelpBinding {@link DialogHelpBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Deprecated path that takes an explicit component. All other inflate overloads end here
        // or in the two-argument form with the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_help, root, attachToRoot, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param component component {@link DataBindingComponent}
     * @return DialogHelpBinding {@link DialogHelpBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The root's XML layout params are not
        // applied, and the caller must attach the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_help, null, false, component);
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @return DialogHelpBinding {@link DialogHelpBinding}
     */
    public static DialogHelpBinding bind(@NonNull View view) {
        // Delegates with the default component, which is null unless the app installed one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @param component component {@link DataBindingComponent}
     * @return DialogHelpBinding {@link DialogHelpBinding}
     * @deprecated
     */
    @Deprecated
    public static DialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from dialog_help.
        return (DialogHelpBinding) ViewDataBinding.bind(component, view, R.layout.dialog_help);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @return DialogHelpBinding {@link DialogHelpBinding}
     */
    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @return DialogHelpBinding {@link DialogHelpBinding}
     */
    @NonNull
    public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the view is added to root. Otherwise root only provides layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getHelpContent
     *
     * @return helpContent {@link HelpDialogFragment}
     */
    @Nullable
    public HelpDialogFragment getHelpContent() {
        // Returns the stored variable, which is null until setHelpContent is called.
        return mHelpContent;
    }

    /**
     * setHelpContent
     *
     * @param helpContent helpContent {@link HelpDialogFragment}
     */
    public abstract void setHelpContent(@Nullable HelpDialogFragment helpContent);
}
