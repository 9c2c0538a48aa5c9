package com.velrotia.app.uikit.bean;

/**
 * The divider drawn under an item: a thin line inside a group, or a wide gap between groups.
 */
public enum DividerType {
    INNER,
    SPACE_BIG
}
