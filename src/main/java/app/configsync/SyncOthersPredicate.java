package app.configsync;

import com.velrotia.app.configuration.ipdconfig.SyncOthersActivity;

import p0.b_2;

import java.util.function.Predicate;

public final class SyncOthersPredicate implements Predicate<b_2> {
    public SyncOthersPredicate() {
    }

    @Override
    public boolean test(b_2 o) {
        // Delegates to SyncOthersActivity.isItem.
        return SyncOthersActivity.isItem(o);
    }
}
