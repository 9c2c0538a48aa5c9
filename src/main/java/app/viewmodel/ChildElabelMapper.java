/*
 * Lets an RxJava stream of child Elabel beans pass through ElabelBinViewModel's static request
 * method; an input of any other type throws ClassCastException inside apply.
 */
package app.viewmodel;

import com.velrotia.app.base.bean.ElabelBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * Casts to ElabelBean.ChildElabelBean and delegates to
 * ElabelBinViewModel.requestChildSignal.
 */
public final class ChildElabelMapper implements Function {
    public ChildElabelMapper() {}

    @Override
    public Object apply(Object param) throws Throwable {
        return ElabelBinViewModel.requestChildSignal((ElabelBean.ChildElabelBean) param);
    }
}
