/*
 * Fills the right-hand slot of a list cell with one of several lazily inflated widgets. Each
 * setter calls inflateRightView on one ViewStubProxy from the right-side binding. That method
 * hides the previous widget and records the new one in rootView. The setter then configures the
 * widget, and for text, label and badge it puts the click listener on the cell row. findRightView
 * later searches inside rootView, so a setter must run before it. The static helpers keep the edit
 * field single-line only while it has focus and stop parent views from taking its touch gestures.
 */
package app.ui.rightview;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.button.DPProgressButton;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.choicewidget.DPRadioButton;
import com.velrotia.jalrevia.eventbadge.DPEventBadge;
import com.velrotia.jalrevia.label.DPUILabel;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.GeneralListCellRightBinding;

/**
 * Right view binder
 *
 */
public class RightViewBinder<T extends ViewDataBinding> implements RightView {
    /**
     * Right view helper
     */
    public final GeneralListCellRightBinding rightViewHelper;

    /**
     * 当前右侧View
     */
    public View rootView;

    /**
     * Binding
     */
    public final ViewDataBinding binding;

    /**
     * Create RightViewBinder.
     *
     * @param binding 绑定
     * @param creator 创建方法
     */
    public RightViewBinder(T binding, Function<T, GeneralListCellRightBinding> creator) {
        this.binding = binding;
        // The creator runs once, here, and the right-side binding it returns is kept for the life
        // of this object.
        this.rightViewHelper = creator.apply(binding);
    }

    /**
     * 焦点变化后延迟修正输入框的显示
     *
     * @param textView text view
     */
    public static void setupFocusListener(EditText textView, View oldFocus, View newFocus) {
        // Runs the fix 50 ms later on the field's message queue, after the current focus change
        // has finished dispatching; oldFocus and newFocus are not used.
        textView.postDelayed(() -> fixSelectionOnFocus(textView), 50L);
    }

    /**
     * 按焦点切换单行显示，并保留光标位置
     *
     * @param textView 输入框
     */
    public static void fixSelectionOnFocus(EditText textView) {
        // The cursor end is read before setSingleLine so it can be put back afterwards. For
        // example, a focused field with the cursor at 5 becomes single-line with the cursor still
        // at 5, while an unfocused field becomes multi-line and its selection is left alone.
        int start = textView.getSelectionEnd();
        textView.setSingleLine(textView.hasFocus());
        if (textView.hasFocus()) {
            textView.setSelection(start);
        }
    }

    /**
     * Handle focus change
     *
     * @param textView text view
     * @param oldFocus old focus
     * @param newFocus new focus
     */
    public static void handleFocusChange(EditText textView, View oldFocus, View newFocus) {
        setupFocusListener(textView, oldFocus, newFocus);
    }

    /**
     * Handle selection
     *
     * @param textView text view
     */
    public static void handleSelection(EditText textView) {
        fixSelectionOnFocus(textView);
    }

    /**
     * Handle touch
     *
     * @param view view
     * @param motionEvent motionEvent
     * @return {@link #disallowParentIntercept(View, MotionEvent)}
     */
    public static boolean handleTouch(View view, MotionEvent motionEvent) {
        return disallowParentIntercept(view, motionEvent);
    }

    /**
     * 禁止父控件拦截触摸事件
     *
     * @param view view
     * @param motionEvent motionEvent
     * @return {@code false}
     */
    public static boolean disallowParentIntercept(View view, MotionEvent motionEvent) {
        // Asks the parent chain not to intercept this gesture, for example a scrolling list;
        // returning false lets the view still handle the event itself.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setRightEditText(CharSequence hint, CharSequence content) {
        inflateRightView(rightViewHelper.etRight);
        EditText textView = (EditText) rootView;
        // Set on every call; the listener keeps parent scroll containers from taking gestures that
        // start inside the field.
        textView.setOnTouchListener(new RightViewTouchListener());
        // The tag marks that the global focus listener was already added, so repeated calls on the
        // same field register it only once; that listener fires on any focus change in the window,
        // not only this field's.
        if (textView.getTag() == null) {
            textView.setTag(1);
            textView.getViewTreeObserver().addOnGlobalFocusChangeListener(
                (oldFocus, newFocus) -> setupFocusListener(textView, oldFocus, newFocus));
        }
        textView.setVisibility(View.VISIBLE);
        textView.setGravity(Gravity.END);
        textView.setHint(hint);
        textView.setText(content);
    }

    @Override
    public void setRightText(CharSequence hint, CharSequence content, View.OnClickListener listener) {
        inflateRightView(rightViewHelper.rightGroup);
        TextView rightText = (TextView) rootView.findViewById(R.id.tvRight);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ivRight);
        // Hidden only when both content and hint are empty; for example, empty content with the
        // hint "Choose" stays visible and shows the hint.
        rightText.setVisibility(TextUtils.isEmpty(content) && TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        // The hint is cleared whenever content is present, so only one of the two shows.
        rightText.setHint(TextUtils.isEmpty(content) ? hint : "");
        rightText.setText(content);
        // The arrow image appears only when a listener is given.
        imageView.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        // With a null listener nothing is reassigned, so a row listener set by an earlier call
        // stays in place.
        if (listener == null) {
            return;
        }
        // When the binding root is attached, the listener goes on its parent so the whole row
        // responds; otherwise it goes on the root itself.
        if (binding.getRoot().getParent() != null) {
            ((View) binding.getRoot().getParent()).setOnClickListener(listener);
        } else {
            binding.getRoot().setOnClickListener(listener);
        }
    }

    @Override
    public void setRightLabel(CharSequence content, @ColorInt int color) {
        // Passes a null listener, so the arrow image is hidden and no row click is set.
        setRightLabelAndClick(content, color, null);
    }

    @Override
    public void setRightButton(CharSequence content, View.OnClickListener listener) {
        inflateRightView(rightViewHelper.rightButton);
        // The rightButton stub's root is the button itself, so rootView is cast directly.
        DPButton button = (DPButton) rootView;
        button.setText(content);
        button.setOnClickListener(listener);
    }

    @Override
    public void setRightEventBadge(Function<DPEventBadge, DPEventBadge> func, View.OnClickListener listener) {
        inflateRightView(rightViewHelper.badgeContainer);
        DPEventBadge badge = rootView.findViewById(R.id.ebRight);
        // The function edits the badge in place; its return value is ignored.
        func.apply(badge);
        if (listener == null) {
            return;
        }
        if (binding.getRoot().getParent() != null) {
            ((View) binding.getRoot().getParent()).setOnClickListener(listener);
        } else {
            binding.getRoot().setOnClickListener(listener);
        }
    }

    @Override
    public <V extends View> V findRightView(int rightViewType) {
        // rootView is set only by inflateRightView, so one of the setters must have run first.
        if (rootView == null) {
            throw new IllegalStateException("Can't get view before inflate right ViewStub.");
        }
        // Each type searches only the currently shown right view, including rootView itself. For
        // example, after setRightButton type 4 returns that button, while a type whose view lives
        // in another stub yields null.
        switch (rightViewType) {
            case 0:
                return rootView.findViewById(R.id.tvRight);
            case 1:
                return rootView.findViewById(R.id.etRight);
            case 2:
                return rootView.findViewById(R.id.ebRight);
            case 3:
                return rootView.findViewById(R.id.rightSwitch);
            case 4:
                return rootView.findViewById(R.id.rightButton);
            case 5:
                return rootView.findViewById(R.id.rightLabel);
            case 6:
                return rootView.findViewById(R.id.rightRadioButton);
            case 7:
                return rootView.findViewById(R.id.rightCheckBox);
            case 8:
                return rootView.findViewById(R.id.rightProgressButton);
            case 9:
                return rootView.findViewById(R.id.ivRight);
            default:
                throw new IllegalArgumentException("Can't find corresponding type in RightViewType.");
        }
    }

    @Override
    public void setRightImage(int drawableRes, View.OnClickListener onRightClickListener) {
        // Shares the rightGroup stub with setRightText and setRightLabelAndClick. This call only
        // shows and sets the image and leaves the other children as earlier calls left them. Its
        // listener sits on the image, not on the row.
        inflateRightView(rightViewHelper.rightGroup);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ivRight);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawableRes);
        imageView.setOnClickListener(onRightClickListener);
    }

    @Override
    public void setRightLabelAndClick(CharSequence content, @ColorInt int color, View.OnClickListener listener) {
        inflateRightView(rightViewHelper.rightGroup);
        DPUILabel label = (DPUILabel) rootView.findViewById(R.id.rightLabel);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ivRight);
        label.setVisibility(View.VISIBLE);
        label.setText(content);
        // Label text size is fixed at 10sp on every call.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        label.setTextColor(color);
        imageView.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        if (listener == null) {
            return;
        }
        if (binding.getRoot().getParent() != null) {
            ((View) binding.getRoot().getParent()).setOnClickListener(listener);
        } else {
            binding.getRoot().setOnClickListener(listener);
        }
    }

    /**
     * inflate方法
     *
     * @param stub 对应的viewStub
     */
    public final void inflateRightView(ViewStubProxy stub) {
        // Hiding the previously shown view keeps a single right widget visible; calling again with
        // the same stub hides and then re-shows the same view.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        // Once a stub has been inflated the proxy no longer holds it, so later calls reuse the
        // view from getRoot instead of inflating a second time.
        if (stub.getViewStub() == null) {
            rootView = stub.getRoot();
        } else {
            rootView = stub.getViewStub().inflate();
        }
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressButton(Consumer<DPProgressButton> func) {
        inflateRightView(rightViewHelper.rightProgressButton);
        final DPProgressButton progressButton = (DPProgressButton) rootView;
        func.accept(progressButton);
    }

    @Override
    public void setRightCheckBox(Function<CheckBox, CheckBox> listener) {
        inflateRightView(rightViewHelper.rightCheckBox);
        final DPCheckBox checkBox = (DPCheckBox) rootView;
        // The function's return value is ignored; it edits the check box in place.
        listener.apply(checkBox);
    }

    @Override
    public void setRightRadioButton(Function<RadioButton, RadioButton> listener) {
        inflateRightView(rightViewHelper.rightRadioButton);
        final DPRadioButton rightRadioButton = (DPRadioButton) rootView;
        listener.apply(rightRadioButton);
    }

    @Override
    @Deprecated
    public void setRightSwitch(boolean isChecked) {
        inflateRightView(rightViewHelper.rightSwitch);
        DPSwitch mSwitch = (DPSwitch) rootView;
        // Only the checked state is set here; the Consumer overload allows full configuration of
        // the switch.
        mSwitch.setChecked(isChecked);
    }

    @Override
    public void setRightSwitch(Consumer<DPSwitch> func) {
        inflateRightView(rightViewHelper.rightSwitch);
        DPSwitch mSwitch = (DPSwitch) rootView;
        func.accept(mSwitch);
    }
}
