/*
 * Plain java.util.function adapter that turns one AgreementInfo into the FunItem stream from
 * ProfileUtils.toFunItemStream.
 */
package app.profile;

import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import java.util.function.Function;

/**
 *  <p>将 AgreementInfo 转换为 FunItem 流</p>
 */
public final class AgreementToFunMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ProfileUtils.toFunItemStream((AgreementInfo) obj);
    }
}
