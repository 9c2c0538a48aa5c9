/*
 * Key extractor for java.util.function.Function callers: it casts the input to CollectionRecord
 * and returns that record's collect time.
 */
package app.account.energy;

import com.velrotia.app.platform.saas.bean.CollectionRecord;

import java.util.function.Function;

public final class CollectionTimeGetter implements Function {
    public CollectionTimeGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((CollectionRecord) obj).getCollectTime();
    }
}
