/*
 * Holds typed references to the views of the dp_card_title_view layout: an ImageView, an
 * HwTextView and the binding of the included right-hand list cell. The static methods either
 * inflate that layout or bind a view that already exists. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies all field values through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class CardTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  /**
   * This is the nested binding of the included cell, not a plain view, so the cell's own views are
   * reached through it.
   */
  @NonNull
  public final GeneralListCellRightBinding generalListCell;

  @NonNull
  public final HwTextView tvTitle;

  /**
   * _localFieldCount is the number of observed slots the base class tracks.
   * CardTitleViewBindingImpl passes 1, and uses that slot for the included cell.
   */
  public CardTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, GeneralListCellRightBinding generalListCell, HwTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.generalListCell = generalListCell;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CardTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardTitleViewBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardTitleViewBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardTitleViewBinding>inflateInternal(inflater, R.layout.dp_card_title_view, parent, attachToParent, component);
  }

  /**
   * Use this for a view tree that was already inflated from dp_card_title_view, instead of
   * inflating a new one.
   */
  public static CardTitleViewBinding bindView(@NonNull View parent) {
    return bindViewWithComponent(parent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardTitleViewBinding bindViewWithComponent(@NonNull View parent,
      @Nullable Object component) {
    return (CardTitleViewBinding) ViewDataBinding.bind(component, parent, R.layout.dp_card_title_view);
  }

  @NonNull
  @Deprecated
  public static CardTitleViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTitleViewBinding>inflateInternal(inflater, R.layout.dp_card_title_view, null, false, component);
  }
}
