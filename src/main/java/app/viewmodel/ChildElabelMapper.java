package app.viewmodel;

import com.velrotia.app.base.bean.ElabelBean;

import kj.o_2;

/**
 * Casts to ElabelBean.ChildElabelBean and delegates to
 * ElabelBinViewModel.requestChildSignalUnchecked.
 */
public final class ChildElabelMapper implements o_2 {
    public ChildElabelMapper() {}

    // 参数未使用
    public ChildElabelMapper(int i) {}

    @Override
    public Object apply(Object param) {
        return ElabelBinViewModel.requestChildSignalUnchecked((ElabelBean.ChildElabelBean) param);
    }
}
