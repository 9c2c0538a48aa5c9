/*
 * Maps layout ids and tags to generated binding classes for this module, and lists five other
 * mappers to search as well. getLayoutId turns a root view's tag string into an R.layout id
 * through InnerLayoutIdLookup. getDataBinder turns that id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then builds ActivityTorreviaBindingImpl once the view's tag matches.
 * convertBrIdToString reads InnerBrLookup to turn a property id into its name. The same tag string
 * appears in getDataBinder and in InnerLayoutIdLookup, so the two must change together.
 */
package com.huawei.torrevia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.torrevia.databinding.ActivityTorreviaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup table is static and filled once when the class loads, and instances keep no state of
 * their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case number for activity_torrevia. It must stay above 0, because getDataBinder treats 0
   * as not registered.
   */
  private static final int LAYOUT_ACTIVITYUNIPORTAL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Only activity_torrevia is registered. Every other layout id looks up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.huawei.torrevia.R.layout.activity_torrevia, LAYOUT_ACTIVITYUNIPORTAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. A new list is built on every call,
    // always in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrotia.app.base.DataBinderMapperImpl());
    result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
    result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
    result.add(new com.velrotia.uikit.dpwebview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only ids 0 through 109 give a name.
    // For example, 60 gives "item" and 110 gives null.
    String tmpBrId = InnerBrLookup.sKeys.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unregistered layoutId skips the block
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout needs a tagged root view. An untagged view throws instead of falling
      // through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUNIPORTAL: {
          // Only this exact tag string is accepted. A registered view carrying any other tag
          // raises IllegalArgumentException, with the tag in its message.
          if ("layout/activity_torrevia_0".equals(tag)) {
            return new ActivityTorreviaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_torrevia is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so a tag missing from the map returns 0 instead of
    // failing on a null Integer. For "layout/activity_torrevia_0" it returns
    // R.layout.activity_torrevia.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a registered layout. A null tag throws;
      // otherwise the method ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 110 equals the entries put below, ids 0 through 109 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(110);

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

    /**
     * The private constructor keeps this holder from being instantiated, so its table is reached
     * only through the static field.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This key must match the tag string tested in getDataBinder, or getLayoutId and
      // getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_torrevia_0", com.huawei.torrevia.R.layout.activity_torrevia);
    }

    private InnerLayoutIdLookup() {}
  }
}
