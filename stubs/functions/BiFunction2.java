// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.BiFunction; project lambdas and classes pass into it.
package functions;

public interface BiFunction2<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
}
