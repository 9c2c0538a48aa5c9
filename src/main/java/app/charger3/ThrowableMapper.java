package app.charger3;

import java.util.List;

import kj.o_2;

public final class ThrowableMapper implements o_2 {
    public ThrowableMapper() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) throws Throwable {
        List cardListOnError;
        // Maps a Throwable to a card-list value through ChargerCardServiceV2.cardListOnError.
        cardListOnError = ChargerCardServiceV2.cardListOnError((Throwable) obj);
        return cardListOnError;
    }

    public ThrowableMapper(int i) {
    }
}
