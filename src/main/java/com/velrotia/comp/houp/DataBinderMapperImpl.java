/*
 * Resolves data binding for four upgrade-package layouts. A layout resource id is turned into a
 * small local number, the root view's tag is checked against the expected "layout/<name>_0"
 * string, and the binding class for that layout is built from the view. getLayoutId runs the
 * mapping the other way, from tag string to resource id, and convertBrIdToString turns binding
 * property ids into names. All lookup tables are static and filled once in static initialisers, so
 * no setup call is needed and instances hold no state.
 */
package com.velrotia.comp.houp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import upgrade.binding.UpgradePackageDownloadBindingImpl;
import upgrade.binding.UpgradePackageDownloadV2BindingImpl;
import upgrade.binding.UpgradePackageItemBinding;
import upgrade.binding.UpgradePackageItemV2Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this class does not map; no constant here may be 0.
   */
  public static final int LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOAD = 1;

  public static final int LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOADV2 = 2;

  public static final int LAYOUT_ITEMUPGRADEPACKAGEDOWNLOAD = 3;

  public static final int LAYOUT_ITEMUPGRADEPACKAGEDOWNLOADV2 = 4;

  /**
   * Maps each layout resource id to its local number, with capacity 4 for the four entries. A new
   * layout needs an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup, or it
   * resolves to 0 and is left unbound.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.houp.R.layout.houp_activity_upgrade_package_download, LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.houp.R.layout.houp_activity_upgrade_package_download_v2, LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOADV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.houp.R.layout.houp_item_upgrade_package_download, LAYOUT_ITEMUPGRADEPACKAGEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrotia.comp.houp.R.layout.houp_item_upgrade_package_download_v2, LAYOUT_ITEMUPGRADEPACKAGEDOWNLOADV2);
  }

  /**
   * Builds a fresh list on every call holding five other mappers: the library base adapters and
   * four application packages. Capacity 5 matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.comp.cert.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the property name for a binding id, e.g. 87 gives "vm" and 0 gives "_all";
   * SparseArray.get yields null for any id outside 0 to 87.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Only layouts this class maps have their view inspected. For those, a null tag throws
   * RuntimeException, and any tag other than the expected one throws IllegalArgumentException that
   * quotes the received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of houp_activity_upgrade_package_download yields 1 and reaches the
    // first case, while an unknown id yields 0 and skips the block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOAD: {
          // equals is called on the literal, so a tag of any type is accepted without a cast, and
          // only an identical String, including the "_0" suffix, passes.
          if("layout/houp_activity_upgrade_package_download_0".equals(tag)) {
            return new UpgradePackageDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for houp_activity_upgrade_package_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADEPACKAGEDOWNLOADV2: {
          if("layout/houp_activity_upgrade_package_download_v2_0".equals(tag)) {
            return new UpgradePackageDownloadV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for houp_activity_upgrade_package_download_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPGRADEPACKAGEDOWNLOAD: {
          if("layout/houp_item_upgrade_package_download_0".equals(tag)) {
            return new UpgradePackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for houp_item_upgrade_package_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPGRADEPACKAGEDOWNLOADV2: {
          if("layout/houp_item_upgrade_package_download_v2_0".equals(tag)) {
            return new UpgradePackageItemV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for houp_item_upgrade_package_download_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the four cases
    // either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; a null or unknown tag gives 0.
   * For example, "layout/houp_item_upgrade_package_download_v2_0" gives the id of
   * houp_item_upgrade_package_download_v2.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for a null or empty array and for every layout, mapped or not. For a mapped
   * layout it first requires views[0] to carry a tag and throws RuntimeException if it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Binding property names indexed by id: 88 entries from 0 to 87 with no gaps, in name order, and
   * the capacity equals the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(88);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "agreement");
      sKeys.put(3, "alarm");
      sKeys.put(4, "allSelected");
      sKeys.put(5, "bean");
      sKeys.put(6, "canFileSelect");
      sKeys.put(7, "cardData");
      sKeys.put(8, "certConfig");
      sKeys.put(9, "certInfo");
      sKeys.put(10, "checked");
      sKeys.put(11, "childrenNum");
      sKeys.put(12, "choiceFun");
      sKeys.put(13, "clickFun");
      sKeys.put(14, "count");
      sKeys.put(15, "crl");
      sKeys.put(16, "dateMode");
      sKeys.put(17, "description");
      sKeys.put(18, "emptyImg");
      sKeys.put(19, "emptyText");
      sKeys.put(20, "enableCardRadius");
      sKeys.put(21, "enableDivider");
      sKeys.put(22, "enableLeftButton");
      sKeys.put(23, "enableRightButton");
      sKeys.put(24, "enableRightTime");
      sKeys.put(25, "enableSingleLine");
      sKeys.put(26, "envCardInfo");
      sKeys.put(27, "file");
      sKeys.put(28, "filterItem");
      sKeys.put(29, "filterName");
      sKeys.put(30, "firmwareResult");
      sKeys.put(31, "groupInfo");
      sKeys.put(32, "guideButton");
      sKeys.put(33, "inputFun");
      sKeys.put(34, "inputHint");
      sKeys.put(35, "isAgree");
      sKeys.put(36, "isAntohillApp");
      sKeys.put(37, "isChecked");
      sKeys.put(38, "isCurrent");
      sKeys.put(39, "isDateStyle");
      sKeys.put(40, "isDirectory");
      sKeys.put(41, "isEmpty");
      sKeys.put(42, "isFirst");
      sKeys.put(43, "isLast");
      sKeys.put(44, "isLastItem");
      sKeys.put(45, "isOddStep");
      sKeys.put(46, "isSelect");
      sKeys.put(47, "isSelected");
      sKeys.put(48, "isSingleChoice");
      sKeys.put(49, "item");
      sKeys.put(50, "itemData");
      sKeys.put(51, "launcher");
      sKeys.put(52, "leftButton");
      sKeys.put(53, "leftText");
      sKeys.put(54, "maintanence");
      sKeys.put(55, "multiMode");
      sKeys.put(56, "multiSelect");
      sKeys.put(57, "name");
      sKeys.put(58, "nameInfo");
      sKeys.put(59, "needBottomSelectApp");
      sKeys.put(60, "needPaddingTop");
      sKeys.put(61, "notCloud");
      sKeys.put(62, "pathName");
      sKeys.put(63, "placeholderInfo");
      sKeys.put(64, "plantCreate");
      sKeys.put(65, "progress");
      sKeys.put(66, "rightButton");
      sKeys.put(67, "rightText");
      sKeys.put(68, "searchHinText");
      sKeys.put(69, "secTitle");
      sKeys.put(70, "selectPicFun");
      sKeys.put(71, "selected");
      sKeys.put(72, "sendVerifyCodeDesc");
      sKeys.put(73, "showAlarmSite");
      sKeys.put(74, "showErrorPage");
      sKeys.put(75, "state");
      sKeys.put(76, "status");
      sKeys.put(77, "switchFun");
      sKeys.put(78, "textWeight");
      sKeys.put(79, "title");
      sKeys.put(80, "toolbarInfo");
      sKeys.put(81, "unit");
      sKeys.put(82, "value");
      sKeys.put(83, "valueInfo");
      sKeys.put(84, "verBehaviorDesc");
      sKeys.put(85, "verifyCode");
      sKeys.put(86, "visible");
      sKeys.put(87, "vm");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId. Its keys are the same four strings
   * getDataBinder compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/houp_activity_upgrade_package_download_0", com.velrotia.comp.houp.R.layout.houp_activity_upgrade_package_download);
      sKeys.put("layout/houp_activity_upgrade_package_download_v2_0", com.velrotia.comp.houp.R.layout.houp_activity_upgrade_package_download_v2);
      sKeys.put("layout/houp_item_upgrade_package_download_0", com.velrotia.comp.houp.R.layout.houp_item_upgrade_package_download);
      sKeys.put("layout/houp_item_upgrade_package_download_v2_0", com.velrotia.comp.houp.R.layout.houp_item_upgrade_package_download_v2);
    }
  }
}
