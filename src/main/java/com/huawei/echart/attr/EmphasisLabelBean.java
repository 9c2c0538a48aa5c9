/*
 * Extends the label settings of SelectorLabelBean with a formatter, as a bean Jackson writes to
 * JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/***
 * @Description EChart EmphasisLabelBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class EmphasisLabelBean extends SelectorLabelBean {
    @JsonIgnore
    private Object formatter;
    @JsonProperty("formatter")
    private String formatterVal;
    private Boolean useFormatter;

    public Object getFormatter() {
        return formatter;
    }

    public String getFormatterVal() {
        return formatterVal;
    }

    public Boolean getUseFormatter() {
        return useFormatter;
    }

    public void setFormatter(Object formatter) {
        this.formatter = formatter;
    }

    public void setFormatterVal(String formatterVal) {
        this.formatterVal = formatterVal;
    }

    public void setUseFormatter(Boolean useFormatter) {
        this.useFormatter = useFormatter;
    }
}
