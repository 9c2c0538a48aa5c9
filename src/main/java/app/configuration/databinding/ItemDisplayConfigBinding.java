/*
 * Base binding type for the item_display_config layout. It holds final references to a card cell,
 * a title text and seven list cells, and offers static inflate and bind entry points. Each
 * overload without a component argument forwards to one that passes DataBindingUtil's default
 * component. Those overloads call ViewDataBinding's inflateInternal or bind with the layout id and
 * cast the result to this type. It declares no bindable variables, so only view references are
 * exposed.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class ItemDisplayConfigBinding extends ViewDataBinding {
  @NonNull
  public final DPCardBaseCell cardBase;

  @NonNull
  public final DPGeneralListCell cellFirst;

  @NonNull
  public final DPGeneralListCell cellSecond;

  @NonNull
  public final DPGeneralListCell cellThird;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final DPGeneralListCell cellFourth;

  @NonNull
  public final DPGeneralListCell cellFifth;

  @NonNull
  public final DPGeneralListCell cellSixth;

  @NonNull
  public final DPGeneralListCell cellSeventh;

  /**
   * The view arguments arrive already found in the inflated layout, and _localFieldCount is passed
   * to ViewDataBinding as the number of observable slots.
   */
  public ItemDisplayConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPCardBaseCell cardBase, DPGeneralListCell cellFirst, DPGeneralListCell cellSecond,
      DPGeneralListCell cellThird, AppCompatTextView titleText, DPGeneralListCell cellFourth,
      DPGeneralListCell cellFifth, DPGeneralListCell cellSixth, DPGeneralListCell cellSeventh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBase = cardBase;
    this.cellFirst = cellFirst;
    this.cellSecond = cellSecond;
    this.cellThird = cellThird;
    this.titleText = titleText;
    this.cellFourth = cellFourth;
    this.cellFifth = cellFifth;
    this.cellSixth = cellSixth;
    this.cellSeventh = cellSeventh;
  }

  @NonNull
  public static ItemDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ItemDisplayConfigBinding>inflateInternal(inflater, R.layout.item_display_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDisplayConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisplayConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemDisplayConfigBinding>inflateInternal(inflater, R.layout.item_display_config, null, false, component);
  }

  public static ItemDisplayConfigBinding bind(@NonNull View view) {
    // Binds an existing view, passing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDisplayConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_display_config.
    return (ItemDisplayConfigBinding)bind(component, view, R.layout.item_display_config);
  }
}
