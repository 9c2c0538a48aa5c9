/*
 * java.util.function Function that returns the messages of a CompositeMessageBean; a null input
 * throws NullPointerException, and another type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.CompositeMessageBean;

import java.util.function.Function;

public final class CompositeMessagesGetter implements Function
{
    public CompositeMessagesGetter() {}

    @Override
    public final Object apply(Object t)
    {
        return ((CompositeMessageBean) t).getMessages();
    }
}
