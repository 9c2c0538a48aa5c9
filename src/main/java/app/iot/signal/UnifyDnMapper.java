package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifyDnBean;

import java.util.function.Function;

/**
 * 将UnifyDnBean交给UnifyDataUtils转换
 */
public final class UnifyDnMapper implements Function {
    public UnifyDnMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Unchecked cast: any input other than UnifyDnBean throws ClassCastException.
        return UnifyDataUtils.dnDataItemStream((UnifyDnBean) obj);
    }
}
