/*
 * Function step that casts its input to ConnectParam.BtParam and returns that object's
 * getBtEquipCategory() result; any other non-null input type throws ClassCastException.
 */
package app.connector.util;

import java.util.function.Function;

import app.connect.ConnectParam;

/**
 * 获取分类
 *
 */
public final class CategoryGetter implements Function {
    public CategoryGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        ConnectParam.BtParam param = (ConnectParam.BtParam) obj;
        return param.getBtEquipCategory();
    }
}
