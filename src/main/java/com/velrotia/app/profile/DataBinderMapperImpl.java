/*
 * Maps this module's data-binding layouts to binding classes and answers the reverse lookups a
 * DataBinderMapper must serve. A static SparseIntArray turns each layout resource id into a local
 * code from 1 to 24. getDataBinder switches on that code, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads variable names from InnerBrLookup. All tables are filled in static
 * initializers, so they are complete before any method of the class can run.
 */
package com.velrotia.app.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.databinding.AboutItemBindingImpl;
import app.profile.databinding.ActivityChangePasswordBindingImpl;
import app.profile.databinding.ActivityProfileBindingImpl;
import app.profile.databinding.ActivityProfileDetailBindingImpl;
import app.profile.databinding.ActivityQuestionAnswerBindingImpl;
import app.profile.databinding.ChangePasswordBindingImpl;
import app.profile.databinding.ChangePasswordDialogBindingImpl;
import app.profile.databinding.ConstraintRootBinding;
import app.profile.databinding.FragmentProfileBinding2;
import app.profile.databinding.IpDialogBindingImpl;
import app.profile.databinding.ItemMeProfileListBindingImpl;
import app.profile.databinding.ItemProfileListBindingImpl;
import app.profile.databinding.MeFragmentBindingImpl;
import app.profile.databinding.MeSettingItemBindingImpl;
import app.profile.databinding.PrivacySplitBindingImpl;
import app.profile.databinding.ProfileActivityAboutBindingImpl;
import app.profile.databinding.ProfileActivitySettingBindingImpl;
import app.profile.databinding.ProfileDetailContentBindingImpl;
import app.profile.databinding.ProfileFragmentBindingImpl;
import app.profile.databinding.ProfileItemViewBindingImpl;
import app.profile.databinding.VersionInfoActivityBinding;
import app.profile.databinding.VersionInfoActivityBindingImpl;
import app.profile.databinding.VersionInfoItemBindingImpl;
import app.profile.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must stay in step: a LAYOUT_ constant, a
 * layoutIdMap entry, a case in getDataBinder and an InnerLayoutIdLookup entry; leaving one out
 * makes that layout end at return null in getDataBinder or resolve to 0 in getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes run from 1 to 24, one per layout, and start at 1 because 0 is what layoutIdMap
     * returns for a resource id it does not hold.
     */
    public static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

    public static final int LAYOUT_ACTIVITYCHARGESITECHANGEPASSWORD = 2;

    public static final int LAYOUT_ACTIVITYPROFILE = 3;

    public static final int LAYOUT_ACTIVITYPROFILEDETAIL = 4;

    public static final int LAYOUT_ACTIVITYQUESTIONANSWER = 5;

    public static final int LAYOUT_ACTIVITYSALESUPPORT = 6;

    public static final int LAYOUT_ACTIVITYVERISONINFOITEM = 7;

    public static final int LAYOUT_ACTIVITYVERSIONINFO = 8;

    public static final int LAYOUT_ACTIVITYWEBVIEW = 9;

    public static final int LAYOUT_CFGPROFILEFRAGMENT = 10;

    public static final int LAYOUT_FRAGMENTPROFILE = 11;

    public static final int LAYOUT_ITEMMEPROFILELIST = 12;

    public static final int LAYOUT_ITEMPROFILELIST = 13;

    public static final int LAYOUT_PROFILEABOUTITEM = 14;

    public static final int LAYOUT_PROFILEACTIVITYABOUT = 15;

    public static final int LAYOUT_PROFILEACTIVITYCHANGEPASSWORD = 16;

    public static final int LAYOUT_PROFILEACTIVITYQUESTIONANSWER = 17;

    public static final int LAYOUT_PROFILEACTIVITYSETTING = 18;

    public static final int LAYOUT_PROFILEACTIVITYVERSIONINFO = 19;

    public static final int LAYOUT_PROFILEFRAGMENTME = 20;

    public static final int LAYOUT_PROFILEIPDIALOGLAYOUT = 21;

    public static final int LAYOUT_PROFILEITEMVIEWLAYOUT = 22;

    public static final int LAYOUT_PROFILEMESETTINGITEM = 23;

    public static final int LAYOUT_PROFILEPRIVACYSPILT = 24;

    /**
     * Keyed by R.layout resource id and valued by local code; the capacity of 24 equals the number
     * of puts in the block below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(24);

    static {
        // The order of these puts does not matter, since SparseIntArray keeps its keys sorted and
        // finds them by binary search.
        layoutIdMap.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIdMap.put(R.layout.activity_charge_site_change_password,
                LAYOUT_ACTIVITYCHARGESITECHANGEPASSWORD);
        layoutIdMap.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        layoutIdMap.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
        layoutIdMap.put(R.layout.activity_question_answer, LAYOUT_ACTIVITYQUESTIONANSWER);
        layoutIdMap.put(R.layout.activity_sale_support, LAYOUT_ACTIVITYSALESUPPORT);
        layoutIdMap.put(R.layout.activity_verison_info_item, LAYOUT_ACTIVITYVERISONINFOITEM);
        layoutIdMap.put(R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
        layoutIdMap.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        layoutIdMap.put(R.layout.cfg_profile_fragment, LAYOUT_CFGPROFILEFRAGMENT);
        layoutIdMap.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIdMap.put(R.layout.item_me_profile_list, LAYOUT_ITEMMEPROFILELIST);
        layoutIdMap.put(R.layout.item_profile_list, LAYOUT_ITEMPROFILELIST);
        layoutIdMap.put(R.layout.profile_about_item, LAYOUT_PROFILEABOUTITEM);
        layoutIdMap.put(R.layout.profile_activity_about, LAYOUT_PROFILEACTIVITYABOUT);
        layoutIdMap.put(R.layout.profile_activity_change_password,
                LAYOUT_PROFILEACTIVITYCHANGEPASSWORD);
        layoutIdMap.put(R.layout.profile_activity_question_answer,
                LAYOUT_PROFILEACTIVITYQUESTIONANSWER);
        layoutIdMap.put(R.layout.profile_activity_setting, LAYOUT_PROFILEACTIVITYSETTING);
        layoutIdMap.put(R.layout.profile_activity_version_info, LAYOUT_PROFILEACTIVITYVERSIONINFO);
        layoutIdMap.put(R.layout.profile_fragment_me, LAYOUT_PROFILEFRAGMENTME);
        layoutIdMap.put(R.layout.profile_ip_dialog_layout, LAYOUT_PROFILEIPDIALOGLAYOUT);
        layoutIdMap.put(R.layout.profile_item_view_layout, LAYOUT_PROFILEITEMVIEWLAYOUT);
        layoutIdMap.put(R.layout.profile_me_setting_item, LAYOUT_PROFILEMESETTINGITEM);
        layoutIdMap.put(R.layout.profile_privacy_spilt, LAYOUT_PROFILEPRIVACYSPILT);
    }

    /**
     * Builds the binding for a single inflated root. For example, layoutId
     * R.layout.activity_profile gives code 3, the tag must then equal "layout/activity_profile_0",
     * and the result is a new ActivityProfileBindingImpl wrapping that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // An id this module did not register yields 0, so such calls skip the tag check and the
        // switch and end at return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a null tag on any registered layout throws a
            // RuntimeException, whichever layout it is.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case from 1 to 24 either returns a binding or throws IllegalArgumentException
            // carrying the received tag. The class built per case is fixed by this switch, not by
            // the layout name: code 1 (activity_change_password) builds ChangePasswordBindingImpl,
            // while code 16 (profile_activity_change_password) builds
            // ActivityChangePasswordBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the match and reaches the throw below instead of causing a
                    // ClassCastException.
                    if("layout/activity_change_password_0".equals(tag)) {
                        return new ChangePasswordBindingImpl(component, view);
                    }
                    // A view whose tag names another layout, for example
                    // "layout/activity_profile_0" passed with this id, ends here, and the message
                    // shows that tag.
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHARGESITECHANGEPASSWORD: {
                    if("layout/activity_charge_site_change_password_0".equals(tag)) {
                        return new ChangePasswordDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charge_site_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILEDETAIL: {
                    if("layout/activity_profile_detail_0".equals(tag)) {
                        return new ActivityProfileDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONANSWER: {
                    if("layout/activity_question_answer_0".equals(tag)) {
                        return new ActivityQuestionAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSALESUPPORT: {
                    if("layout/activity_sale_support_0".equals(tag)) {
                        return new ConstraintRootBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sale_support is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERISONINFOITEM: {
                    if("layout/activity_verison_info_item_0".equals(tag)) {
                        return new VersionInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verison_info_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVERSIONINFO: {
                    if("layout/activity_version_info_0".equals(tag)) {
                        return new VersionInfoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if("layout/activity_webview_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_CFGPROFILEFRAGMENT: {
                    if("layout/cfg_profile_fragment_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cfg_profile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEPROFILELIST: {
                    if("layout/item_me_profile_list_0".equals(tag)) {
                        return new ItemMeProfileListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_me_profile_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROFILELIST: {
                    if("layout/item_profile_list_0".equals(tag)) {
                        return new ItemProfileListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_profile_list is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEABOUTITEM: {
                    if("layout/profile_about_item_0".equals(tag)) {
                        return new AboutItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_about_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEACTIVITYABOUT: {
                    if("layout/profile_activity_about_0".equals(tag)) {
                        return new ProfileActivityAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEACTIVITYCHANGEPASSWORD: {
                    if("layout/profile_activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEACTIVITYQUESTIONANSWER: {
                    if("layout/profile_activity_question_answer_0".equals(tag)) {
                        return new ProfileDetailContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_activity_question_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEACTIVITYSETTING: {
                    if("layout/profile_activity_setting_0".equals(tag)) {
                        return new ProfileActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEACTIVITYVERSIONINFO: {
                    if("layout/profile_activity_version_info_0".equals(tag)) {
                        // Code 19 constructs VersionInfoActivityBinding, while code 8 above
                        // constructs VersionInfoActivityBindingImpl; the two layouts are kept
                        // apart only by their different tags.
                        return new VersionInfoActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_activity_version_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEFRAGMENTME: {
                    if("layout/profile_fragment_me_0".equals(tag)) {
                        return new MeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_fragment_me is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEIPDIALOGLAYOUT: {
                    if("layout/profile_ip_dialog_layout_0".equals(tag)) {
                        return new IpDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_ip_dialog_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEITEMVIEWLAYOUT: {
                    if("layout/profile_item_view_layout_0".equals(tag)) {
                        return new ProfileItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_item_view_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEMESETTINGITEM: {
                    if("layout/profile_me_setting_item_0".equals(tag)) {
                        return new MeSettingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_me_setting_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PROFILEPRIVACYSPILT: {
                    if("layout/profile_privacy_spilt_0".equals(tag)) {
                        return new PrivacySplitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_privacy_spilt is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdMap returned 0, because every positive code it can return, 1
        // to 24, has a case above that returns or throws.
        return null;
    }

    /**
     * Multi-root form of the lookup. A null or empty array gives null, and any other input also
     * gives null unless it throws; no binding is constructed here for any of the 24 layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same rule as the single-view overload: 0 means the id is not registered, and then no tag
        // is read at all.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and only to reject a null tag on a
            // registered layout; the remaining views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: "layout/profile_fragment_me_0" maps to
     * R.layout.profile_fragment_me. A null tag or any string not in InnerLayoutIdLookup gives 0,
     * the same not-found value that layoutIdMap uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, and unboxing that null directly would throw
        // NullPointerException, hence the explicit check.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Ids 0 to 120 give a name, for example 85 gives "profileFragment"; any other id gives null,
     * because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding five newly created mappers in a fixed order: the
     * androidx baseAdapters mapper first, then the mappers of four other app packages as listed.
     * The initial capacity of 5 matches the number of adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.login.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from variable id to variable name, read only by convertBrIdToString. Ids run without
     * gaps from 0 to 120, which is why the capacity is 121.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(121);

        static {
            // Id 0 holds "_all", so convertBrIdToString(0) returns that string rather than null.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "adapter");
            sKeys.put(3, "address");
            sKeys.put(4, "agreement");
            sKeys.put(5, "alarm");
            sKeys.put(6, "allSelected");
            sKeys.put(7, "appInfo");
            sKeys.put(8, "bean");
            sKeys.put(9, "canFileSelect");
            sKeys.put(10, "cardData");
            sKeys.put(11, "certConfig");
            sKeys.put(12, "certInfo");
            sKeys.put(13, "checked");
            sKeys.put(14, "childrenNum");
            sKeys.put(15, "choiceFun");
            sKeys.put(16, "clickFun");
            sKeys.put(17, "coLoginVm");
            sKeys.put(18, "count");
            sKeys.put(19, "crl");
            sKeys.put(20, "dateMode");
            sKeys.put(21, "description");
            sKeys.put(22, "deviceServiceSize");
            sKeys.put(23, "emptyImg");
            sKeys.put(24, "emptyText");
            sKeys.put(25, "enableBluetooth");
            sKeys.put(26, "enableCardRadius");
            sKeys.put(27, "enableDivider");
            sKeys.put(28, "enableLeftButton");
            sKeys.put(29, "enableRightButton");
            sKeys.put(30, "enableRightTime");
            sKeys.put(31, "enableSingleLine");
            sKeys.put(32, "enableWifi");
            sKeys.put(33, "envCardInfo");
            sKeys.put(34, "equipInfo");
            sKeys.put(35, "eventHandler");
            sKeys.put(36, "file");
            sKeys.put(37, "filterItem");
            sKeys.put(38, "filterName");
            sKeys.put(39, "firmwareResult");
            sKeys.put(40, "fragment");
            sKeys.put(41, "groupInfo");
            sKeys.put(42, "groupName");
            sKeys.put(43, "guideButton");
            sKeys.put(44, "info");
            sKeys.put(45, "inputFun");
            sKeys.put(46, "inputHint");
            sKeys.put(47, "isAgree");
            sKeys.put(48, "isAntohillApp");
            sKeys.put(49, "isChecked");
            sKeys.put(50, "isChoice");
            sKeys.put(51, "isCurrent");
            sKeys.put(52, "isDateStyle");
            sKeys.put(53, "isDirectory");
            sKeys.put(54, "isEmpty");
            sKeys.put(55, "isFirst");
            sKeys.put(56, "isGroup");
            sKeys.put(57, "isLast");
            sKeys.put(58, "isLastItem");
            sKeys.put(59, "isOddStep");
            sKeys.put(60, "isSelect");
            sKeys.put(61, "isSelected");
            sKeys.put(62, "isShowDivider");
            sKeys.put(63, "isSingleChoice");
            sKeys.put(64, "isThemeUx2");
            sKeys.put(65, "item");
            sKeys.put(66, "itemBean");
            sKeys.put(67, "itemData");
            sKeys.put(68, "launcher");
            sKeys.put(69, "leftButton");
            sKeys.put(70, "leftText");
            sKeys.put(71, "legacyStyle");
            sKeys.put(72, "loginHistory");
            sKeys.put(73, "maintanence");
            sKeys.put(74, "maxLength");
            sKeys.put(75, "multiMode");
            sKeys.put(76, "multiSelect");
            sKeys.put(77, "name");
            sKeys.put(78, "nameInfo");
            sKeys.put(79, "needBottomSelectApp");
            sKeys.put(80, "needPaddingTop");
            sKeys.put(81, "notCloud");
            sKeys.put(82, "pathName");
            sKeys.put(83, "placeholderInfo");
            sKeys.put(84, "plantCreate");
            sKeys.put(85, "profileFragment");
            sKeys.put(86, "profileItemBean");
            sKeys.put(87, "progress");
            sKeys.put(88, "rightButton");
            sKeys.put(89, "rightText");
            sKeys.put(90, "ruleDes");
            sKeys.put(91, "searchHinText");
            sKeys.put(92, "secTitle");
            sKeys.put(93, "secretCodeLoginAccountHint");
            sKeys.put(94, "selectPicFun");
            sKeys.put(95, "selected");
            sKeys.put(96, "sendVerifyCodeDesc");
            sKeys.put(97, "serverInfo");
            sKeys.put(98, "showAlarmSite");
            sKeys.put(99, "showErrorPage");
            sKeys.put(100, "state");
            sKeys.put(101, "status");
            sKeys.put(102, "submitVm");
            sKeys.put(103, "switchFun");
            sKeys.put(104, "systemServiceSize");
            sKeys.put(105, "textWeight");
            sKeys.put(106, "title");
            sKeys.put(107, "toolbarInfo");
            sKeys.put(108, "twoFactorPath");
            sKeys.put(109, "unit");
            sKeys.put(110, "useRennoRel");
            sKeys.put(111, "userInfo");
            sKeys.put(112, "value");
            sKeys.put(113, "valueInfo");
            sKeys.put(114, "verBehaviorDesc");
            sKeys.put(115, "verifyCode");
            sKeys.put(116, "version");
            sKeys.put(117, "versionDownload");
            sKeys.put(118, "viewModel");
            sKeys.put(119, "visible");
            sKeys.put(120, "vm");
        }
    }

    /**
     * Tag string to resource id, read only by getLayoutId. Its 24 keys are exactly the tag strings
     * that getDataBinder accepts, each paired with the layout whose case checks that tag; changing
     * a tag in one place but not the other makes getLayoutId and getDataBinder disagree about that
     * layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_charge_site_change_password_0", R.layout.activity_charge_site_change_password);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_profile_detail_0", R.layout.activity_profile_detail);
            sKeys.put("layout/activity_question_answer_0", R.layout.activity_question_answer);
            sKeys.put("layout/activity_sale_support_0", R.layout.activity_sale_support);
            sKeys.put("layout/activity_verison_info_item_0", R.layout.activity_verison_info_item);
            sKeys.put("layout/activity_version_info_0", R.layout.activity_version_info);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/cfg_profile_fragment_0", R.layout.cfg_profile_fragment);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/item_me_profile_list_0", R.layout.item_me_profile_list);
            sKeys.put("layout/item_profile_list_0", R.layout.item_profile_list);
            sKeys.put("layout/profile_about_item_0", R.layout.profile_about_item);
            sKeys.put("layout/profile_activity_about_0", R.layout.profile_activity_about);
            sKeys.put("layout/profile_activity_change_password_0", R.layout.profile_activity_change_password);
            sKeys.put("layout/profile_activity_question_answer_0", R.layout.profile_activity_question_answer);
            sKeys.put("layout/profile_activity_setting_0", R.layout.profile_activity_setting);
            sKeys.put("layout/profile_activity_version_info_0", R.layout.profile_activity_version_info);
            sKeys.put("layout/profile_fragment_me_0", R.layout.profile_fragment_me);
            sKeys.put("layout/profile_ip_dialog_layout_0", R.layout.profile_ip_dialog_layout);
            sKeys.put("layout/profile_item_view_layout_0", R.layout.profile_item_view_layout);
            sKeys.put("layout/profile_me_setting_item_0", R.layout.profile_me_setting_item);
            sKeys.put("layout/profile_privacy_spilt_0", R.layout.profile_privacy_spilt);
        }
    }
}
