/*
 * Turns a parsed ElabelBean list into an Observable of grouped beans by delegating to
 * ElabelDataUtil's asynchronous equipment-ID grouping, and holds no state.
 */
package app.converters;

import app.synerel.util.ElabelDataUtil;

import com.velrotia.app.base.bean.ElabelBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ArrayListToResultMapper implements Function<ArrayList<ElabelBean>, Observable<List<ElabelBean>>> {
    public ArrayListToResultMapper() {
    }

        @Override
        public Observable<List<ElabelBean>> apply(ArrayList<ElabelBean> elabelBeans){
            // The same false flag goes to groupByEquipIdAsync on every call; its effect lies in
            // that method.
            return ElabelDataUtil.groupByEquipIdAsync(elabelBeans, false);
        }
}
