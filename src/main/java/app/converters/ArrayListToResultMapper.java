package app.converters;

import app.synerel.util.ElabelDataUtil;

import java.util.ArrayList;

import functions.ThrowingFunction;

public final class ArrayListToResultMapper implements ThrowingFunction<ArrayList, Object> {
        @Override
        public Object apply(ArrayList elabelBeans){
            // false is passed unchanged as the second argument to groupByEquipIdAsync.
            return ElabelDataUtil.groupByEquipIdAsync(elabelBeans, false);
        }
}
