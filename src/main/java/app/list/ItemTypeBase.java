/*
 * Base for sectioned list entries: header entries report item type -99, all others report -100,
 * chosen by isHeader.
 */
package app.list;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 列表类型基类
 *
 */
public abstract class ItemTypeBase implements SectionEntity {
    @Override
    public int getItemType() {
        if (isHeader()) {
            // 头部条目类型
            return -99;
        }
        // 普通条目类型
        return -100;
    }
}
