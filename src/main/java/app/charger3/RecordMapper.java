package app.charger3;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

public final class RecordMapper implements Function {
    public RecordMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        ObservableSource toCardList;
        // Turns the incoming Observable value into a card list through ChargerCardServiceV2.
        toCardList = ChargerCardServiceV2.getCardListResult((Observable) obj);
        return toCardList;
    }
}
