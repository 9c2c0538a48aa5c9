/*
 * Resolves data-binding requests for comp_uikit_domain_recommend_item, the one layout this module
 * registers. A layout resource id passes through layoutIds to a local constant. The root view's
 * tag must then read "layout/comp_uikit_domain_recommend_item_0" before a
 * DomainRecommendItemBindingImpl is built. getLayoutId maps that same tag back to the resource id.
 * InnerBrLookup maps variable ids to names, and collectDependencies names three further mappers.
 */
package com.velrotia.comp.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import domain.binding.DomainRecommendItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {

    // Starts at 1 because SparseIntArray.get returns 0 for an absent key, which reserves 0 for
    // layouts outside this module.
    public static final int LAYOUT_DOMAINRECOMMENDITEM = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.comp_uikit_domain_recommend_item, LAYOUT_DOMAINRECOMMENDITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id not put in layoutIds gives 0 here and falls through to the null return at
        // the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout must carry a tag. A missing tag throws instead of returning
            // null, so it is not mistaken for an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DOMAINRECOMMENDITEM: {
                    // With tag "layout/comp_uikit_domain_recommend_item_0", the view is wrapped in
                    // a new DomainRecommendItemBindingImpl. Any other tag reaches the exception
                    // below, which quotes the received value.
                    if ("layout/comp_uikit_domain_recommend_item_0".equals(tag)) {
                        return new DomainRecommendItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comp_uikit_domain_recommend_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so a caller only needs one check.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, which the next line turns into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no views[0] to read a tag from, so it returns null before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Even for the registered layout, only the tag of views[0] is checked. No binding is built
        // here, so every path returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 81, since InnerBrLookup has no entry for it.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists three mappers: the androidx base adapters mapper, the app.base mapper and the
        // app.uikit mapper. Each call creates new instances, and the capacity of 3 matches the
        // count added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Ids run from 0 to 81 with no gaps, 82 entries to match this capacity. The ids are local
         * to this table: id 1 is "adapter" here but "activity" in the netecohm common mapper's
         * table.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(82);

        static {
            // Id 0 maps to "_all", so convertBrIdToString(0) returns that name.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "agreement");
            sKeys.put(3, "alarm");
            sKeys.put(4, "bean");
            sKeys.put(5, "canFileSelect");
            sKeys.put(6, "cardData");
            sKeys.put(7, "checked");
            sKeys.put(8, "childrenNum");
            sKeys.put(9, "choiceFun");
            sKeys.put(10, "clickFun");
            sKeys.put(11, "count");
            sKeys.put(12, "dateMode");
            sKeys.put(13, "description");
            sKeys.put(14, "domainNameItemBean");
            sKeys.put(15, "emptyImg");
            sKeys.put(16, "emptyText");
            sKeys.put(17, "enableCardRadius");
            sKeys.put(18, "enableDivider");
            sKeys.put(19, "enableLeftButton");
            sKeys.put(20, "enableRightButton");
            sKeys.put(21, "enableRightTime");
            sKeys.put(22, "enableSingleLine");
            sKeys.put(23, "envCardInfo");
            sKeys.put(24, "file");
            sKeys.put(25, "filterItem");
            sKeys.put(26, "filterName");
            sKeys.put(27, "groupInfo");
            sKeys.put(28, "guideButton");
            sKeys.put(29, "inputFun");
            sKeys.put(30, "inputHint");
            sKeys.put(31, "isAgree");
            sKeys.put(32, "isAntohillApp");
            sKeys.put(33, "isChecked");
            sKeys.put(34, "isCurrent");
            sKeys.put(35, "isDateStyle");
            sKeys.put(36, "isDirectory");
            sKeys.put(37, "isEmpty");
            sKeys.put(38, "isFirst");
            sKeys.put(39, "isLast");
            sKeys.put(40, "isLastItem");
            sKeys.put(41, "isOddStep");
            sKeys.put(42, "isSelect");
            sKeys.put(43, "isSelected");
            sKeys.put(44, "isSingleChoice");
            sKeys.put(45, "item");
            sKeys.put(46, "itemData");
            sKeys.put(47, "launcher");
            sKeys.put(48, "leftButton");
            sKeys.put(49, "leftText");
            sKeys.put(50, "maintanence");
            sKeys.put(51, "multiSelect");
            sKeys.put(52, "name");
            sKeys.put(53, "nameInfo");
            sKeys.put(54, "needBottomSelectApp");
            sKeys.put(55, "needPaddingTop");
            sKeys.put(56, "notCloud");
            sKeys.put(57, "pathName");
            sKeys.put(58, "placeholderInfo");
            sKeys.put(59, "plantCreate");
            sKeys.put(60, "progress");
            sKeys.put(61, "rightButton");
            sKeys.put(62, "rightText");
            sKeys.put(63, "searchHinText");
            sKeys.put(64, "secTitle");
            sKeys.put(65, "selectPicFun");
            sKeys.put(66, "sendVerifyCodeDesc");
            sKeys.put(67, "showAlarmSite");
            sKeys.put(68, "showErrorPage");
            sKeys.put(69, "state");
            sKeys.put(70, "status");
            sKeys.put(71, "switchFun");
            sKeys.put(72, "textWeight");
            sKeys.put(73, "title");
            sKeys.put(74, "toolbarInfo");
            sKeys.put(75, "unit");
            sKeys.put(76, "value");
            sKeys.put(77, "valueInfo");
            sKeys.put(78, "verBehaviorDesc");
            sKeys.put(79, "verifyCode");
            sKeys.put(80, "visible");
            sKeys.put(81, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the same tag string that getDataBinder accepts, so the two must change
         * together, or tag lookup and binding creation will disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/comp_uikit_domain_recommend_item_0", R.layout.comp_uikit_domain_recommend_item);
        }
    }


}
