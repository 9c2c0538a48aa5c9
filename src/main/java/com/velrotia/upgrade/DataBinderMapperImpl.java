/*
 * Maps this module's data binding layouts to their generated binding classes, for the data binding
 * library to look up when a layout is inflated or bound. A layout resource id is turned into a
 * small local id, then the root view's tag picks the binding class; tags and variable ids can also
 * be looked up by name. Lookups this mapper cannot answer return null or 0, and
 * collectDependencies lists the mappers of other modules so those can answer instead.
 */
package com.velrotia.upgrade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.upgrade.databinding.AdapterDownUpgradeBindingImpl;
import app.upgrade.databinding.DownUpgradeActivityBindingImpl;
import app.upgrade.databinding.SearchUpgradeActivityBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which then means
   * a layout from another module.
   */
  public static final int LAYOUT_ADAPTERDOWNUPGRADE = 1;

  public static final int LAYOUT_DOWNUPGRADEACTIVITY = 2;

  public static final int LAYOUT_SEARCHUPGRADEACTIVITY = 3;

  /**
   * Keyed by layout resource id; holds only the three layouts of this module.
   */
  public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(3);

  static {
    // Filled once when the class loads; the keys are generated resource ids, so this table has to
    // change whenever a layout is added or removed.
    LAYOUT_ID_MAP.put(R.layout.adapter_down_upgrade_layout, LAYOUT_ADAPTERDOWNUPGRADE);
    LAYOUT_ID_MAP.put(R.layout.down_upgrade_activity, LAYOUT_DOWNUPGRADEACTIVITY);
    LAYOUT_ID_MAP.put(R.layout.search_upgrade_activity, LAYOUT_SEARCHUPGRADEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.down_upgrade_activity this gives 2 and the matching case runs; for any
    // other id it gives 0 and the method returns null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Layouts handled here must carry a root tag; an untagged view throws instead of being
      // bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERDOWNUPGRADE: {
          // Only this exact tag is accepted; any other tag on the view throws, and the message
          // quotes the tag received.
          if("layout/adapter_down_upgrade_layout_0".equals(tag)) {
            return new AdapterDownUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_down_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNUPGRADEACTIVITY: {
          if("layout/down_upgrade_activity_0".equals(tag)) {
            return new DownUpgradeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_upgrade_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHUPGRADEACTIVITY: {
          if("layout/search_upgrade_activity_0".equals(tag)) {
            return new SearchUpgradeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_upgrade_activity is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layouts outside this module, leaving them to the dependency mappers.
    return null;
  }

  /**
   * Binding from several root views: the switch has no cases, so after the empty-array and tag
   * checks the method returns null for every layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // A null or empty array yields null before any lookup.
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    // Same 0-means-unknown rule as the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to a layout resource id; null or unknown tags give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null, as SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the eight mappers added; the library consults these for layouts and
    // variables that belong to other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.comp.cert.DataBinderMapperImpl());
    result.add(new com.velrotia.comp.cert.impl.DataBinderMapperImpl());
    result.add(new com.velrotia.comp.houp.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    result.add(new com.huawei.torrevia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each lookup table sits in its own nested class, so it is built the first time that table is
   * used.
   */
  public static class InnerBrLookup {
    /**
     * Variable ids 0 to 109 in alphabetical order of name, with "_all" at 0; e.g.
     * convertBrIdToString(97) returns "title".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(110);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "agreement");
      sKeys.put(4, "alarm");
      sKeys.put(5, "allSelected");
      sKeys.put(6, "appInfo");
      sKeys.put(7, "bean");
      sKeys.put(8, "canFileSelect");
      sKeys.put(9, "cardData");
      sKeys.put(10, "certConfig");
      sKeys.put(11, "certInfo");
      sKeys.put(12, "checked");
      sKeys.put(13, "childrenNum");
      sKeys.put(14, "choiceFun");
      sKeys.put(15, "clickFun");
      sKeys.put(16, "coLoginVm");
      sKeys.put(17, "count");
      sKeys.put(18, "crl");
      sKeys.put(19, "dateMode");
      sKeys.put(20, "description");
      sKeys.put(21, "deviceServiceSize");
      sKeys.put(22, "emptyImg");
      sKeys.put(23, "emptyText");
      sKeys.put(24, "enableBluetooth");
      sKeys.put(25, "enableCardRadius");
      sKeys.put(26, "enableDivider");
      sKeys.put(27, "enableLeftButton");
      sKeys.put(28, "enableRightButton");
      sKeys.put(29, "enableRightTime");
      sKeys.put(30, "enableSingleLine");
      sKeys.put(31, "enableWifi");
      sKeys.put(32, "envCardInfo");
      sKeys.put(33, "eventHandler");
      sKeys.put(34, "file");
      sKeys.put(35, "filterItem");
      sKeys.put(36, "filterName");
      sKeys.put(37, "firmwareResult");
      sKeys.put(38, "fragment");
      sKeys.put(39, "groupInfo");
      sKeys.put(40, "groupName");
      sKeys.put(41, "guideButton");
      sKeys.put(42, "inputFun");
      sKeys.put(43, "inputHint");
      sKeys.put(44, "isAgree");
      sKeys.put(45, "isAntohillApp");
      sKeys.put(46, "isChecked");
      sKeys.put(47, "isChoice");
      sKeys.put(48, "isCurrent");
      sKeys.put(49, "isDateStyle");
      sKeys.put(50, "isDirectory");
      sKeys.put(51, "isEmpty");
      sKeys.put(52, "isFirst");
      sKeys.put(53, "isGroup");
      sKeys.put(54, "isLast");
      sKeys.put(55, "isLastItem");
      sKeys.put(56, "isOddStep");
      sKeys.put(57, "isSelect");
      sKeys.put(58, "isSelected");
      sKeys.put(59, "isSingleChoice");
      sKeys.put(60, "item");
      sKeys.put(61, "itemData");
      sKeys.put(62, "launcher");
      sKeys.put(63, "leftButton");
      sKeys.put(64, "leftText");
      sKeys.put(65, "loginHistory");
      sKeys.put(66, "maintanence");
      sKeys.put(67, "maxLength");
      sKeys.put(68, "multiMode");
      sKeys.put(69, "multiSelect");
      sKeys.put(70, "name");
      sKeys.put(71, "nameInfo");
      sKeys.put(72, "needBottomSelectApp");
      sKeys.put(73, "needPaddingTop");
      sKeys.put(74, "notCloud");
      sKeys.put(75, "pathName");
      sKeys.put(76, "placeholderInfo");
      sKeys.put(77, "plantCreate");
      sKeys.put(78, "progress");
      sKeys.put(79, "rightButton");
      sKeys.put(80, "rightText");
      sKeys.put(81, "ruleDes");
      sKeys.put(82, "searchHinText");
      sKeys.put(83, "secTitle");
      sKeys.put(84, "secretCodeLoginAccountHint");
      sKeys.put(85, "selectPicFun");
      sKeys.put(86, "selected");
      sKeys.put(87, "sendVerifyCodeDesc");
      sKeys.put(88, "serverInfo");
      sKeys.put(89, "showAlarmSite");
      sKeys.put(90, "showErrorPage");
      sKeys.put(91, "state");
      sKeys.put(92, "status");
      sKeys.put(93, "submitVm");
      sKeys.put(94, "switchFun");
      sKeys.put(95, "systemServiceSize");
      sKeys.put(96, "textWeight");
      sKeys.put(97, "title");
      sKeys.put(98, "toolbarInfo");
      sKeys.put(99, "twoFactorPath");
      sKeys.put(100, "unit");
      sKeys.put(101, "userInfo");
      sKeys.put(102, "value");
      sKeys.put(103, "valueInfo");
      sKeys.put(104, "verBehaviorDesc");
      sKeys.put(105, "verifyCode");
      sKeys.put(106, "versionDownload");
      sKeys.put(107, "viewModel");
      sKeys.put(108, "visible");
      sKeys.put(109, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Three tags, one per layout in LAYOUT_ID_MAP, each pointing to the same resource id that
     * getDataBinder maps to a local id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/adapter_down_upgrade_layout_0", R.layout.adapter_down_upgrade_layout);
      sKeys.put("layout/down_upgrade_activity_0", R.layout.down_upgrade_activity);
      sKeys.put("layout/search_upgrade_activity_0", R.layout.search_upgrade_activity);
    }
  }
}
