/*
 * Configures a marked area for a series: its data entries, label, item style, emphasis and blur
 * states and silent flag, plus the animation options inherited from AnimationBean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.series.SeriesBlurBean;

import java.util.List;

/**
 * The NON_DEFAULT comparison covers the inherited animation fields too, so they are written only
 * once they differ from a new instance.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkAreaBean extends AnimationBean {
    private SeriesBlurBean blur;
    /**
     * Each entry is a MarkAreaDataBean. A null list is omitted, but an empty list differs from the
     * null default and is written.
     */
    private List<MarkAreaDataBean> data;
    private MarkPointEmphasisBean emphasis;
    private CommonItemStyleBean itemStyle;
    private EmphasisLabelBean label;
    /**
     * A null value leaves silent out; an explicit false is serialized.
     */
    private Boolean silent;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public List<MarkAreaDataBean> getData() {
        return data;
    }

    public MarkPointEmphasisBean getEmphasis() {
        return emphasis;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public Boolean isSilent() {
        return silent;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setData(List<MarkAreaDataBean> data) {
        this.data = data;
    }

    public void setEmphasis(MarkPointEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }
}
