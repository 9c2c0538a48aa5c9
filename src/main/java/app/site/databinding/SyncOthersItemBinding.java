/*
 * Holds the list cell and check box of one sync-others item layout, which has no data variables,
 * and offers static ways to inflate that layout or bind it to a view. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart inflates through inflateInternal or binds an existing view, using the layout ID.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * With no Bindable fields, any state shown must be written straight to these views.
 */
public abstract class SyncOthersItemBinding extends ViewDataBinding {
  @NonNull
  public final DPGeneralListCell listCell;

  @NonNull
  public final DPCheckBox checkBox;

  /**
   * Both views are assigned once here, so the fields never change after construction.
   */
  public SyncOthersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPGeneralListCell listCell, DPCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCell = listCell;
    this.checkBox = checkBox;
  }

  @NonNull
  public static SyncOthersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SyncOthersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncOthersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this item layout.
    return (SyncOthersItemBinding)bind(component, view, R.layout.site_hm_item_sync_others);
  }

  @NonNull
  public static SyncOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot false lets root supply only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyncOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyncOthersItemBinding>inflateInternal(inflater, R.layout.site_hm_item_sync_others, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SyncOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SyncOthersItemBinding>inflateInternal(inflater, R.layout.site_hm_item_sync_others, null, false, component);
  }
}
