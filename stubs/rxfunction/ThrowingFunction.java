// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Function; project lambdas and classes pass into it.
package rxfunction;

public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
