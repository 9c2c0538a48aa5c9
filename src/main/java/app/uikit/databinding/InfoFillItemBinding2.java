/*
 * Binding for the uikit_info_fill_item row, which gathers many views in one layout: an input
 * field, a switch, two lists, a progress bar, status and arrow icons, dividers and several texts.
 * A caller sets an InfoFillItem view model plus five callback objects, one each for input, text
 * clicks, choices, picture selection and the switch. The setters are abstract, so the concrete
 * subclass decides how values reach the views. The getters return the last stored field. Creation
 * follows the same pattern as the other bindings: inflate for a new row and bind for an existing
 * view.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.set.extend.InfoFillChoiceFun;
import com.velrotia.app.platform.set.extend.InfoFillInputFun;
import com.velrotia.app.platform.set.extend.InfoFillSelectPicFun;
import com.velrotia.app.platform.set.extend.InfoFillSwitchFun;
import com.velrotia.app.platform.set.extend.InfoFillTextClickFun;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.PreventSwitchCompatView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import app.model.InfoFillItem;

public abstract class InfoFillItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final PreventSwitchCompatView switchView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * A ConstraintLayout Barrier, a helper that draws nothing and takes its edge from the views it
   * references.
   */
  @NonNull
  public final Barrier valueBarrier;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View bottomDivider;

  /**
   * The item model for this row; like the five callback fields below, it starts as null.
   */
  @Bindable
  public InfoFillItem mViewModel;

  /**
   * Each callback field is returned as is by its getter and may be null, so code using a getter
   * must check before calling it.
   */
  @Bindable
  public InfoFillInputFun mInputFun;

  @Bindable
  public InfoFillTextClickFun mTextClickFun;

  @Bindable
  public InfoFillChoiceFun mChoiceFun;

  @Bindable
  public InfoFillSelectPicFun mSelectPicFun;

  @Bindable
  public InfoFillSwitchFun mSwitchFun;

  /**
   * Takes seventeen views in the same order the fields are assigned. Swapping two arguments of the
   * same type, such as titleText and subtitleText, would still compile but store the wrong view.
   */
  public InfoFillItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout rootLayout, TextView titleText, View divider,
      RecyclerView choiceList, RecyclerView fileList, ImageView arrowIcon, ImageView statusIcon,
      TextView subtitleText, HwProgressBar progressBar, PreventSwitchCompatView switchView,
      TextView labelText, TextView valueText, Barrier valueBarrier, EditText inputEdit,
      TextView hintText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.choiceList = choiceList;
    this.fileList = fileList;
    this.arrowIcon = arrowIcon;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.valueBarrier = valueBarrier;
    this.inputEdit = inputEdit;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static InfoFillItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoFillItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoFillItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or in the two-argument deprecated version, and both
    // use uikit_info_fill_item.
    return ViewDataBinding.<InfoFillItemBinding2>inflateInternal(inflater, R.layout.uikit_info_fill_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoFillItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InfoFillItemBinding2>inflateInternal(inflater, R.layout.uikit_info_fill_item, null, false, component);
  }

  public static InfoFillItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoFillItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from uikit_info_fill_item; the cast narrows the library's
    // ViewDataBinding result.
    return (InfoFillItemBinding2)bind(component, view, R.layout.uikit_info_fill_item);
  }

  /**
   * Abstract, as are the other five setters; it pairs with getViewModel, which reads mViewModel
   * directly.
   */
  public abstract void setViewModel(@Nullable InfoFillItem viewModel);

  @Nullable
  public InfoFillItem getViewModel() {
    return mViewModel;
  }

  public abstract void setInputFun(@Nullable InfoFillInputFun inputFun);

  @Nullable
  public InfoFillInputFun getInputFun() {
    return mInputFun;
  }

  public abstract void setTextClickFun(@Nullable InfoFillTextClickFun textClickFun);

  @Nullable
  public InfoFillTextClickFun getTextClickFun() {
    return mTextClickFun;
  }

  public abstract void setChoiceFun(@Nullable InfoFillChoiceFun choiceFun);

  @Nullable
  public InfoFillChoiceFun getChoiceFun() {
    return mChoiceFun;
  }

  public abstract void setSelectPicFun(@Nullable InfoFillSelectPicFun selectPicFun);

  @Nullable
  public InfoFillSelectPicFun getSelectPicFun() {
    return mSelectPicFun;
  }

  public abstract void setSwitchFun(@Nullable InfoFillSwitchFun switchFun);

  @Nullable
  public InfoFillSwitchFun getSwitchFun() {
    return mSwitchFun;
  }
}
