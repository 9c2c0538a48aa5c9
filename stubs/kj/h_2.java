// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Function3; project lambdas and classes pass into it.
package kj;

public interface h_2<T1, T2, T3, R> extends io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R> {
}
