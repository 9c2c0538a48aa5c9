package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import p0.b_2;

import java.util.function.Predicate;

public final class SyncOthersVisiblePredicate implements Predicate<b_2> {
    public SyncOthersVisiblePredicate() {
    }

    @Override
    public boolean test(b_2 o) {
        // Delegates to SyncOthersActivity.isSection.
        return SyncOthersActivity.isSection(o);
    }
}
