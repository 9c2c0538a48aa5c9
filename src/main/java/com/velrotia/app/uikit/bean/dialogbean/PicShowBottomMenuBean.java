package com.velrotia.app.uikit.bean.dialogbean;

import java.util.List;

/**
 * The entry of a bottom dialog that shows pictures: the drawable resources to show.
 */
public class PicShowBottomMenuBean {
    private final List<Integer> picResIds;

    public PicShowBottomMenuBean(List<Integer> picResIds) {
        this.picResIds = picResIds;
    }

    public List<Integer> getPicResIds() {
        return picResIds;
    }
}
