package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import p0.b_2;

import java.util.function.Function;

public final class SyncOthersNameFunction implements Function<b_2, Object> {
    public SyncOthersNameFunction() {
    }

    @Override
    public Object apply(b_2 o) {
        // Delegates to SyncOthersActivity.asSection.
        return SyncOthersActivity.asSection(o);
    }
}
