package app.charger3;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;

import kj.o_2;

public final class RecordMapper implements o_2 {
    public RecordMapper() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) throws Throwable {
        ObservableSource toCardList;
        // Turns the incoming i0_2 value into a card list through ChargerCardServiceV2.
        toCardList = ChargerCardServiceV2.getCardListResult((Observable) obj);
        return toCardList;
    }

    public RecordMapper(int i) {
    }
}
