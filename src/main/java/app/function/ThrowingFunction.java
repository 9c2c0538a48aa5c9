package app.function;

/**
 * The project's name for RxJava's Function: mappers implement it and chains pass it to map/flatMap/onErrorReturn.
 */
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
