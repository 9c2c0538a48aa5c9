package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import p0.b_2;

import java.util.function.Function;

public final class SyncOthersFunction implements Function<b_2, Object> {
    public SyncOthersFunction() {
    }

    @Override
    public Object apply(b_2 o) {
        // Delegates to SyncOthersActivity.toItem.
        return SyncOthersActivity.toItem(o);
    }
}
