/*
 * Raw Predicate that casts each element to MessageBean and keeps it when SaasApiImpl.isAlarmTopic
 * returns true.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.MessageBean;

import java.util.function.Predicate;

/**
 * 消息过滤条件
 *
 */
public final class MessagePredicate implements Predicate {
    @Override
    public final boolean test(final Object message) {
        return SaasApiImpl.isAlarmTopic((MessageBean) message);
    }
}
