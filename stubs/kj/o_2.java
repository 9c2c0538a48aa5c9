// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Function; project lambdas and classes pass into it.
package kj;

public interface o_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
