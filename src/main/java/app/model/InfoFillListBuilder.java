/*
 * Flattens a tree of InfoFillModel into the flat InfoFillItem list that is displayed, giving each
 * row a type, corner shape and divider. buildItems walks the top level and handles items, groups,
 * summaries and descriptions; each group's children come from buildChildItems, which recurses into
 * nested groups. Models of any other type go to buildDefaultItems, which yields no rows here.
 * Hidden models are dropped, except at the top level when includeHidden is set.
 */
package app.model;

import android.view.View;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.set.extend.InfoFillModel;
import com.velrotia.app.uikit.bean.DividerType;
import com.velrotia.app.uikit.bean.RadiusType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 信息填写列表构造器
 */
public class InfoFillListBuilder {
    public InfoFillListBuilder() {}

    /**
     * lastType is given to the last row before a nested group and to the last row of an unnamed
     * nested group; named groups recurse with INNER and unnamed ones with SPACE_BIG. Hidden
     * children are always skipped, even when buildItems includes hidden models.
     */
    public final List<InfoFillItem> buildChildItems(InfoFillModel model, DividerType lastType) {
        List<InfoFillModel> children = model.children();
        List<InfoFillItem> result = new ArrayList<>();
        // Starts matching neither type, so the first child never restyles a predecessor.
        String lastItemType = "";
        for (InfoFillModel item : OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(children))) {
            if (item.visibility() != View.VISIBLE) {
                continue;
            }
            if ("item".equals(item.type())) {
                // Plain child rows get square corners and an INNER divider; buildItems later
                // restyles the first and last rows of a top-level group.
                InfoFillItem fillItem = new InfoFillItem(0, item);
                fillItem.setEnabled(item.enable());
                fillItem.setRadiusType(RadiusType.NONE);
                fillItem.setDividerType(DividerType.INNER);
                result.add(fillItem);
            } else if ("group".equals(item.type())) {
                // Only when the directly preceding child was an item: children item, item, group
                // give the second item lastType instead of INNER.
                if (result.size() > 0 && "item".equals(lastItemType)) {
                    // 如果为group，则处理上一个item的dividerType
                    result.get(result.size() - 1).setDividerType(lastType);
                }
                // A named group adds a type-2 header row followed by its children; an unnamed one
                // adds no header, and its last row takes this level's lastType.
                if (item.name() != null) {
                    InfoFillItem fillItem = new InfoFillItem(2, item);
                    result.add(fillItem);
                    result.addAll(buildChildItems(item, DividerType.INNER));
                } else {
                    List<InfoFillItem> inlined = buildChildItems(item, DividerType.SPACE_BIG);
                    if (!inlined.isEmpty()) {
                        inlined.get(inlined.size() - 1).setDividerType(lastType);
                    }
                    result.addAll(inlined);
                }
            } else {
                result.addAll(buildDefaultItems(item));
            }
            // Recorded for unknown types too, so a group after one of them restyles nothing.
            lastItemType =item.type();
        }
        return result;
    }

    /**
     * 构建默认项目，递归的时候如果碰到不识别的model，使用该方法进行构造
     *
     * @param model 当前model
     * @return items
     */
    public List<InfoFillItem> buildDefaultItems(InfoFillModel model) {
        // Returns a fresh empty list, so unrecognised models add no rows unless a subclass
        // overrides this.
        return new ArrayList<>();
    }

    public List<InfoFillItem> buildVisibleItems(List<InfoFillModel> models) {
        return buildItems(models, false);
    }

    /**
     * 构建表单数据
     *
     * @param models        输入数据源
     * @param includeHidden 是否包含隐藏项
     * @return 列表项
     */
    public List<InfoFillItem> buildItems(List<InfoFillModel> models, boolean includeHidden) {
        // models is iterated directly and must not be null; with includeHidden false, a GONE or
        // INVISIBLE model is dropped.
        List<InfoFillItem> result = new ArrayList<>();
        for (InfoFillModel model : models) {
            if (model.visibility() != View.VISIBLE && !includeHidden) {
                continue;
            }
            if ("item".equals(model.type())) {
                InfoFillItem fillItem = InfoFillItem.createDefault(0, model);
                fillItem.setEnabled(model.enable());
                result.add(fillItem);
            } else if ("group".equals(model.type())) {
                // The group row is type 1; its children are built with SPACE_BIG as the boundary
                // divider.
                InfoFillItem group = InfoFillItem.createDefault(1, model);
                List<InfoFillItem> children = buildChildItems(model, DividerType.SPACE_BIG);
                // The group gets its own header row only when Kits.isEmptySting rejects its name
                // and showGroup is set.
                boolean decorGroup =
                    !Kits.isEmptySting(group.getModel().name()) && group.getModel().showGroup();
                if (decorGroup) {
                    // 生成分组
                    result.add(group);
                } else {
                    // 不生成分组，为顶级
                    // 如果有小组，需要设置默认顶级
                    if (children.size() > 0) {
                        // Without a header, the first child takes the top corners.
                        InfoFillItem first = children.get(0);
                        first.setRadiusType(RadiusType.TOP);
                        first.setDividerType(DividerType.INNER);
                    }
                }
                group.setChildren(children);
                if (children.size() > 0) {
                    InfoFillItem last = children.get(children.size() - 1);
                    // One child without header: TOP_BOTTOM, overriding the TOP set above; one
                    // child under a header: BOTTOM; several children: last is BOTTOM and the first
                    // keeps its styling.
                    last.setRadiusType(children.size() == 1 && !decorGroup ? RadiusType.TOP_BOTTOM : RadiusType.BOTTOM);
                    last.setDividerType(DividerType.SPACE_BIG);
                }
                // Children join the list unless the group is expandable and collapsed; a
                // header-less collapsed group thus adds no rows at all. The group's own radius
                // becomes TOP here.
                if (!group.isExpandable() || group.isExpanded()) {
                    group.setRadiusType(RadiusType.TOP);
                    result.addAll(children);
                }
            } else if (model.type().equals("summary")) {
                // Summary rows are type 4, fully rounded, with a large spacing divider.
                InfoFillItem item = new InfoFillItem(4, model);
                item.setRadiusType(RadiusType.TOP_BOTTOM);
                item.setDividerType(DividerType.SPACE_BIG);
                result.add(item);
            } else if (model.type().equals("desc")) {
                // A desc row clears the divider of the row before it; with no earlier row nothing
                // changes, and the type-6 row itself gets no radius or divider.
                if (!result.isEmpty()) {
                    result.get(result.size() - 1).setDividerType(null);
                }
                InfoFillItem item = new InfoFillItem(6, model);
                result.add(item);
            } else {
                result.addAll(buildDefaultItems(model));
            }
        }
        return result;
    }
}
