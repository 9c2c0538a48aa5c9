/*
 * Raw Consumer that casts each element to MessageBean and passes it to
 * SaasApiImpl.lowerAlarmLevel.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.MessageBean;

import java.util.function.Consumer;

/**
 * 消息处理
 *
 */
public final class MessageConsumer implements Consumer {
    @Override
    public final void accept(final Object message) {
        SaasApiImpl.lowerAlarmLevel((MessageBean) message);
    }
}
