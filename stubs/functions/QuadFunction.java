// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Function4; project lambdas and classes pass into it.
package functions;

public interface QuadFunction<T1, T2, T3, T4, R> extends io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
}
