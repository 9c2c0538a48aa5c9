package com.velrotia.app.platform.signalmanager;

/**
 * 信号页面菜单项
 *
 */
public class MenuItem2 {
    /**
     * 菜单项ID
     */
    public final int id;

    /**
     * 信号页面菜单显示名称
     */
    public final String name;
    /**
     * 菜单项类型
     */
    public final ItemType itemType;

    /**
     * 菜单项关联的图片资源
     */
    public final int imageId;

    /**
     * 构造函数
     *  @param id       菜单项id
     *
     * @param name     类型列表项名称
     * @param itemType 类型列表项类型
     * @param imageId  类型列表项图片
     */
    public MenuItem2(int id, String name, ItemType itemType, int imageId) {
        // All fields are final, so an item cannot change after it is built. The name may be null.
        this.id = id;
        this.name = name;
        this.itemType = itemType;
        this.imageId = imageId;
    }

    /**
     * get菜单ID
     *
     * @return 菜单ID
     */
    public int getId() {
        return id;
    }

    /**
     * get菜单名称
     *
     * @return string
     */
    public String getName() {
        return name;
    }

    /**
     * get菜单类型
     *
     * @return 类型
     */
    public ItemType getItemType() {
        return itemType;
    }

    /**
     * get菜单项关联的图片
     *
     * @return 图片资源Id
     */
    public int getImageId() {
        return imageId;
    }

    /**
     * 类型列表项类型
     *
     */
    public enum ItemType {
        /**
         * 设备分组列表项
         */
        GROUP_ITEM,

        /**
         * 信号点列表项
         */
        SIGNAL_ITEM,

        /**
         * 设备参数列表项
         */
        SECTION_ITEM;

        /**
         * 获取所有的列表项类型
         *
         * @return 类型列表项类型列表
         */
        @SuppressWarnings("PMD.MethodReturnsInternalArray")
        public static ItemType[] getAllItems() {
            // Returns a new array on every call, so a caller can modify it without affecting other
            // callers. The order matches the declaration order.
            return new ItemType[]{
                    GROUP_ITEM, SIGNAL_ITEM, SECTION_ITEM
            };
        }
    }
}
