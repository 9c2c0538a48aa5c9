package com.velrotia.app.platform.set.extend;

import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.extend.ExtendFiled;
import com.velrotia.app.base.bean.extend.ExtendFun;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.List;

/**
 * 表单信息填表扩展模型接口
 * 定义了表单信息填表模型的基本属性和行为，包括标题、名称、ID、类型、描述、子模型、启用状态等，
 * 并提供了扩展功能的添加、获取、删除等方法
 *
 */
public interface InfoFillModel extends ICommonSettingData {
    /**
     * 数据项类型
     */
    String TYPE_ITEM = "item";

    /**
     * 分组类型
     */
    String TYPE_GROUP = "group";

    /**
     * 汇总类型
     */
    String TYPE_SUMMARY = "summary";

    /**
     * 下拉列表类型
     */
    String TYPE_DROP = "drop";

    /**
     * 描述类型
     */
    String TYPE_DESC = "desc";

    /**
     * 勾选框
     */
    String TYPE_CHECK = "check";


    /**
     * 数据组标题
     *
     * @return 返回一个标题
     */
    String title();

    /**
     * 数据组的id
     *
     * @return 返回一个数据组的id
     */
    String id();

    /**
     * 数据项名称
     *
     * @return 返回一个数据项的名称
     */
    String name();

    /**
     * 数据组类型
     *
     * @return 返回一个数据组类型
     */
    String type();

    /**
     * 数据组描述信息：description
     *
     * @return 返回一个数据组的描述信息
     */
    CharSequence description();

    /**
     * 是否显示分组，默认显示
     *
     * @return 返回一个是否显示分组的布尔值
     */
    default boolean showGroup() {
        // Groups are shown unless an implementation overrides this.
        return true;
    }

    /**
     * 图片提示，默认无
     *
     * @return 返回图片提示列表
     */
    default List<String> picTips() {
        // The default is null, not an empty list, so callers must check for null.
        return null;
    }

    /**
     * 附加说明：Tips附加描述说明，默认无
     *
     * @return 返回一个附加说明
     */
    default String tips() {
        // Null means there is no extra tip text.
        return null;
    }

    /**
     * 是否已填写完成，默认完成
     *
     * @return boolean
     */
    default boolean fillFinished() {
        // Models with nothing to fill count as finished. Implementations that need input override
        // this.
        return true;
    }

    /**
     * 获取数据项扩展对象
     *
     * @param tClass 扩展对象class
     * @param <T>    数据项
     * @return T
     */
    <T extends ExtendFun> T getExtendFun(Class<T> tClass);

    /**
     * 添加数据填充扩展功能，默认不处理
     *
     * @param tClass 类型
     * @param tFun 扩展对象
     * @param <T>    泛型
     */
    default <T extends ExtendFun> void addExtendFun(Class<T> tClass, T tFun) {
    }

    /**
     * 移除数据项扩展对象
     *
     * @param tClass 扩展对象class
     * @param <T>    数据项
     */
    <T extends ExtendFun> void removeExtendFun(Class<T> tClass);

    /**
     * 添加数据项扩展对象
     *
     * @param tClass      扩展对象class
     * @param extendFiled 填充扩展数据
     * @param <T>         数据项
     */
    <T extends ExtendFiled> void addExtendFiled(Class<T> tClass, T extendFiled);

    /**
     * 获取数据项扩展对象
     *
     * @param tClass 扩展对象class
     * @param <T>    数据项
     */
    @Nullable
    <T extends ExtendFiled> T getExtendFiled(Class<T> tClass);

    /**
     * 子数据项
     *
     * @return 子数据项列表
     */
    List<InfoFillModel> children();

    /**
     * 底部描述信息，支持富文本
     * @return 底部描述信息
     */
    default CharSequence bottomDescription() {
        // Null means there is no bottom text, so callers must handle null.
        return null;
    }

    /**
     * 提示信息是否以弹窗显示，默认否
     *
     * @return 是 / 否
     */
    default boolean showTipsAsPopupWindow() {
        // By default tips are shown inline, not in a popup.
        return false;
    }

    /**
     * 是否显示loading，默认false
     *
     * @return true / false
     */
    default boolean showLoading() {
        // No loading indicator unless overridden.
        return false;
    }

    /**
     * 是否允许展开折叠
     *
     * @return 是否允许展开折叠
     */
    boolean enableExpand();

    /**
     * 是否显示分割线
     *
     * @return 是否显示分割线
     */
    boolean enableDivider();

    /**
     * 是否被禁用（但是依然显示）
     *
     * @return boolean
     */
    default boolean enable() {
        // This is separate from visibility(): an item can be visible but disabled.
        return true;
    }
    /**
     * @return 是否显示隐藏，默认为0，显示
     */
    default int visibility() {
        return View.VISIBLE;
    }

    /**
     * 数据项显示的图标，默认0
     *
     * @return 图标资源id
     */
    default int icon() {
        // 0 means no icon resource.
        return 0;
    }
}
