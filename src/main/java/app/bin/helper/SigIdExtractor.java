/*
 * Function that casts its argument to SigRes and returns its signal id, for use in stream mapping.
 */
package app.bin.helper;

import com.velrotia.app.platform.database.live.entity.SigRes;

import java.util.function.Function;

public final class SigIdExtractor implements Function {
    public SigIdExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((SigRes) obj).getSigId();
    }
}
