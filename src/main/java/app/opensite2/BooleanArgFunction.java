package app.opensite2;

import io.reactivex.rxjava3.functions.Function;
import app.opensite.OpenSiteService;

/**
 * 需要返回类型 <R> 和单一类型参数 <T> 的函数
 */
public final class BooleanArgFunction implements Function {
    /**
     * The captured flag is passed to setOpenSite. apply throws ClassCastException unless it is
     * given an OpenSiteService.
     */
    public final boolean flag;

    public BooleanArgFunction(boolean flag) {
        this.flag = flag;
    }

    /**
     * (v0) -> v0.setOpenSite(flag)
     *
     * @param value the input argument
     * @return 调用结果
     */
    @Override
    public final Object apply(Object value) {
        return ((OpenSiteService) value).setOpenSite(flag);
    }
}
