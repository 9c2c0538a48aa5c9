/*
 * Untyped Function for Stream.flatMap that casts each element to the server info bean and returns
 * its one-element setting stream, or null for a null element.
 */
package servicemanage;

import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;

import java.util.function.Function;

/**
 *
 * 将读取的信息转换为ICommonSettingData实体的map函数
 *
 */
public final class ServerInfoToSettingMapper implements Function {
    @Override
    public Object apply(final Object serverInfoBean) {
        return BinCommonSettingObserver.toSignalSettingStream((ChargeOneOmServerInfoBean) serverInfoBean);
    }
}
