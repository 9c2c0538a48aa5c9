/*
 * Describes one row of a settings list through the InfoFillModel interface: icon, texts,
 * visibility, divider, expand flag and child rows. Title, name and tips are passed through
 * Kits.getString when read. Extensions are looked up by class in two maps. extendFiledMap holds
 * values added by addExtendFiled, and the constructor fills extendFunMap with suppliers that read
 * the handler fields only at lookup time, so a handler set after construction is still found.
 * getExtendFun returns null for a class with no supplier or whose handler field is still null.
 */
package com.velrotia.app.platform.set.bean;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.extend.ExtendFiled;
import com.velrotia.app.base.bean.extend.ExtendFun;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.set.extend.InfoFillDialogFun;
import com.velrotia.app.platform.set.extend.InfoFillDropFun;
import com.velrotia.app.platform.set.extend.InfoFillInputFun;
import com.velrotia.app.platform.set.extend.InfoFillModel;
import com.velrotia.app.platform.set.extend.InfoFillSwitchFun;
import com.velrotia.app.platform.set.extend.InfoFillTextClickFun;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * InfoFillModel通用类
 *
 */
public class ParamConfigInfoBean implements InfoFillModel {
    /*
     * item标识id
     */
    private String id;

    /*
     * item 左边图标
     */
    private int icon;

    /*
     * item 左边标题
     */
    private String title;

    /*
     * item 右边名字
     */
    private String name;

    /*
     * item 副标题
     */
    private CharSequence description;

    /**
     * Excluded from Jackson serialization; keyed by field class, each supplier returns the exact
     * object passed to addExtendFiled.
     */
    @JsonIgnore()
    private final Map<Class<? extends ExtendFiled>, Supplier<? extends ExtendFiled>> extendFiledMap;

    /**
     * Filled once by the constructor with four class keys; removeExtendFun can delete keys, and
     * nothing adds them back.
     */
    private final Map<Class<? extends ExtendFun>, Supplier<? extends ExtendFun>> extendFunMap;

    /**
     * item title的标签
     */
    private String titleTips;

    /*
     * 底部描述补充
     */
    private CharSequence bottomDescription;

    /*
     * item 右边图标
     */
    private String type;

    /**
     * 是否展示LoadingView
     */
    private boolean showLoading;
    /**
     * true是popupWindow展示，false为dialog展示
     */
    private boolean showPopupTips;

    /*
     * item 可见性标识
     */
    private boolean visible = true;

    /*
     * item 是否展开折叠
     */
    private boolean enableExpand;

    /*
     * item 是否展示下划线
     */
    private boolean enableDivider = true;

    /**
     * item 的字item
     */
    private List<ParamConfigInfoBean> children;

    /**
     * 默认的view
     */
    private InfoFillInputFun.CommonExtendInputFun extendInputFun;

    private InfoFillTextClickFun.CommonExtendTextClickFun extendTextClickFun;

    /**
     * Served under the InfoFillTextClickFun key, not a key of its own, and takes precedence over
     * extendTextClickFun there.
     */
    private InfoFillDialogFun.CommonInfoFillDialogFun extendCommonDialogFun;

    private InfoFillSwitchFun.CommonExtendSwitchFun extendSwitchFun;

    private InfoFillDropFun.CommonInfoFillDropFun extendDropFun;

    /**
     * Registers lambdas instead of current values because every handler field is still null at
     * this point; each lambda reads its field when getExtendFun runs.
     */
    public ParamConfigInfoBean()  {
        extendFiledMap = new HashMap<>();
        extendFunMap = new HashMap<>();

        extendFunMap.put(InfoFillInputFun.class, () -> this.extendInputFun);

        extendFunMap.put(InfoFillSwitchFun.class, () -> this.extendSwitchFun);

        // A non-null dialog handler wins, so once both are set getExtendFun never returns
        // extendTextClickFun. getExtendFun casts the result to InfoFillTextClickFun, so the dialog
        // handler must be an instance of it or the cast throws ClassCastException.
        extendFunMap.put(InfoFillTextClickFun.class, () -> {
            if (extendCommonDialogFun != null) {
                return extendCommonDialogFun;
            } else {
               return extendTextClickFun;
            }
        });
        extendFunMap.put(InfoFillDropFun.class, () -> this.extendDropFun);
    }

    @Override
    public <T extends ExtendFiled> void addExtendFiled(Class<T> extendFiledClass, T extendFiled) {
        // Wraps the value in a constant supplier; a second call with the same class replaces the
        // first entry.
        extendFiledMap.put(extendFiledClass, () -> extendFiled);
    }

    @Override
    public String id() {
        return getId();
    }

    @Override
    public String name() {
        // Null stays null; any other stored name is returned after conversion by Kits.getString.
        return name == null ? null : Kits.getString(name);
    }

    @Override
    public int icon() {
        return getIcon();
    }

    @Override
    public String title() {
        return title == null ? null : Kits.getString(title);
    }

    @Override
    public String tips() {
        return titleTips == null ? null : Kits.getString(titleTips);
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public int visibility() {
        // A hidden row uses GONE rather than INVISIBLE, so it takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    public CharSequence description() {
        // Spannable text is returned as is to keep its spans; other text is turned into a String,
        // giving null when Kits.isEmptySting reports it empty and the Kits.getString result
        // otherwise.
        if (getDescription() instanceof Spannable) {
            return getDescription();
        }
        return (Kits.isEmptySting(String.valueOf(getDescription()))) ? null : Kits.getString(String.valueOf(getDescription()));
    }

    @Override
    public CharSequence bottomDescription() {
        // Follows the same Spannable-first rule as description().
        if (getBottomDescription() instanceof Spannable) {
            return getBottomDescription();
        }
        return (Kits.isEmptySting(String.valueOf(getBottomDescription()))) ? null :
                Kits.getString(String.valueOf(getBottomDescription()));
    }

    /**
     * Intentionally does nothing; any update must go through the setters.
     */
    @Override
    public void updateData(String data) {
        // 默认不处理数据更新
    }

    @Override
    public boolean enableExpand() {
        return enableExpand;
    }

    @Override
    public boolean enableDivider() {
        return enableDivider;
    }

    @Override

    public List<InfoFillModel> children() {
        // Returns a new list on each call, empty when no children are set, so changing it never
        // alters this bean. The copy also widens ParamConfigInfoBean elements to InfoFillModel.
        return children == null ? new ArrayList<>() : new ArrayList<>(children);
    }

    /**
     * Returns null, as do getItemValue, getConfigItemType and getDialogType below.
     */
    @Override
    public String getItemTitle() {
        return null;
    }

    @Override
    public String getItemValue() {
        return null;
    }

    @Override
    public Type getConfigItemType() {
        return null;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return null;
    }

    public void setExtendDropFun(InfoFillDropFun.CommonInfoFillDropFun extendDropFun) {
        this.extendDropFun = extendDropFun;
    }

    public InfoFillDropFun.CommonInfoFillDropFun getExtendDropFun() {
        return extendDropFun;
    }

    public void setExtendInputFun(InfoFillInputFun.CommonExtendInputFun extendInputFun) {
        this.extendInputFun = extendInputFun;
    }

    public InfoFillInputFun.CommonExtendInputFun getExtendInputFun() {
        return extendInputFun;
    }

    public void setExtendTextClickFun(InfoFillTextClickFun.CommonExtendTextClickFun extendTextClickFun) {
        this.extendTextClickFun = extendTextClickFun;
    }

    public InfoFillTextClickFun.CommonExtendTextClickFun getExtendTextClickFun() {
        return extendTextClickFun;
    }

    /**
     * The stored handler is what getExtendFun returns for InfoFillSwitchFun.
     */
    public void setExtendSwitchtFun(InfoFillSwitchFun.CommonExtendSwitchFun switchFun) {
        this.extendSwitchFun = switchFun;
    }

    public InfoFillSwitchFun.CommonExtendSwitchFun getExtendSwitchFun() {
        return extendSwitchFun;
    }

    public void setExtendCommonDialogFun(InfoFillDialogFun.CommonInfoFillDialogFun extendCommonDialogFun) {
        this.extendCommonDialogFun = extendCommonDialogFun;
    }

    public InfoFillDialogFun.CommonInfoFillDialogFun getExtendCommonDialogFun() {
        return extendCommonDialogFun;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public CharSequence getBottomDescription() {
        return bottomDescription;
    }

    public void setBottomDescription(CharSequence bottomDescription) {
        this.bottomDescription = bottomDescription;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowPopupTips() {
        return showPopupTips;
    }

    @Override
    public boolean showTipsAsPopupWindow() {
        return showPopupTips;
    }
    
    @Override
    public boolean showLoading() {
        return isShowLoading();
    }
    
    public void setShowPopupTips(boolean showPopupTips) {
        this.showPopupTips = showPopupTips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnableExpand() {
        return enableExpand;
    }

    public void setEnableExpand(boolean enableExpand) {
        this.enableExpand = enableExpand;
    }

    public boolean isEnableDivider() {
        return enableDivider;
    }

    public void setEnableDivider(boolean enableDivider) {
        this.enableDivider = enableDivider;
    }

    /**
     * Returns the stored list itself, possibly null, unlike children(), which returns a copy.
     */
    public List<ParamConfigInfoBean> getChildren() {
        return children;
    }

    public void setChildren(List<ParamConfigInfoBean> children) {
        this.children = children;
    }

    public String getTitleTips() {
        return titleTips;
    }

    public void setTitleTips(String titleTips) {
        this.titleTips = titleTips;
    }

    @Nullable
    @Override
    public <T extends ExtendFiled> T getExtendFiled(Class<T> fieldClass) {
        // A missing key and a supplier that yields null both give null. Class.cast lets null
        // through and throws only for a non-null value of another type, which the generic
        // signature of addExtendFiled prevents for its own entries.
        return fieldClass.cast(Optional.ofNullable(extendFiledMap.get(fieldClass))
                .map(Supplier::get)
                .orElse(null));
    }

    @Override
    public <T extends ExtendFun> T getExtendFun(Class<T> extendFun) {
        // For the four constructor keys the supplier returns the current field, so the result is
        // null until the matching setter has run.
        return extendFun.cast(Optional.ofNullable(extendFunMap.get(extendFun))
                .map(Supplier::get)
                .orElse(null));
    }

    @Override
    public <T extends ExtendFun> void removeExtendFun(Class<T> extendFun) {
        // Removes only the supplier and leaves the handler field unchanged; from then on
        // getExtendFun returns null for that class, and no method restores the entry.
        extendFunMap.remove(extendFun);
    }
}
