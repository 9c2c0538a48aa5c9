package com.velrotia.app.platform.set.extend;

import android.util.Range;

import java.util.List;

/**
 * 选择图片扩展功能: 已选图片路径, 要求的图片数量范围
 */
public interface InfoFillSelectPicFun extends InfoFillExtendFun {
    /**
     * 已选图片路径
     *
     * @return 路径列表
     */
    List<String> picPaths();

    /**
     * 要求的图片数量范围
     *
     * @return Range<Integer>
     */
    Range<Integer> requirePicRange();

    /**
     * 删除已选图片
     *
     * @param path 图片路径
     */
    void deletePic(String path);

    @Override
    default boolean fillFinished() {
        List<String> paths = picPaths();
        return requirePicRange().contains(paths == null ? 0 : paths.size());
    }
}
