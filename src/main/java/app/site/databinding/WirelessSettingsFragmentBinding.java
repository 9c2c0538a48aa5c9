/*
 * Exposes eight views of the wireless-settings fragment layout and builds or attaches bindings for
 * it through static factories. The views are a list cell, a content title, a divider, a device
 * RecyclerView, a settings container, a hint text, a card cell and a footer. The constructor
 * receives all eight in that order and keeps each in a final field. The inflate overloads without
 * a component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal with the layout id; bind follows the same path through
 * ViewDataBinding.bind.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public abstract class WirelessSettingsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final DPGeneralListCell wirelessItem;

  @NonNull
  public final DPContentTitleView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DPCardBaseCell cardCell;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The eight view arguments are bound to fields by position; a subclass passing them in another
   * order would put, say, the footer into settingsContainer, since both are LinearLayout.
   */
  public WirelessSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPGeneralListCell wirelessItem, DPContentTitleView titleView, View divider,
      RecyclerView deviceList, LinearLayout settingsContainer, TextView hintText,
      DPCardBaseCell cardCell, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here, so the references stay fixed for the life of the
    // binding.
    this.wirelessItem = wirelessItem;
    this.titleView = titleView;
    this.divider = divider;
    // The device list is handed over as a bare RecyclerView; its adapter and layout manager are
    // not set in this class.
    this.deviceList = deviceList;
    this.settingsContainer = settingsContainer;
    this.hintText = hintText;
    this.cardCell = cardCell;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static WirelessSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below, both naming
    // site_hm_fragment_open_site_wire_less_settings, so all factories build the same layout.
    return ViewDataBinding.<WirelessSettingsFragmentBinding>inflateInternal(inflater, R.layout.site_hm_fragment_open_site_wire_less_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, and the caller adds it, for example as
    // a fragment's view.
    return ViewDataBinding.<WirelessSettingsFragmentBinding>inflateInternal(inflater, R.layout.site_hm_fragment_open_site_wire_less_settings, null, false, component);
  }

  @NonNull
  public static WirelessSettingsFragmentBinding bind(@NonNull View view) {
    // Supplies the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view is expected to come from
    // site_hm_fragment_open_site_wire_less_settings.
    return (WirelessSettingsFragmentBinding)bind(component, view, R.layout.site_hm_fragment_open_site_wire_less_settings);
  }
}
