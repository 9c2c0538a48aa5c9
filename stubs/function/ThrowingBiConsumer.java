// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.BiConsumer; project lambdas and classes pass into it.
package function;

public interface ThrowingBiConsumer<T1, T2> extends io.reactivex.rxjava3.functions.BiConsumer<T1, T2> {
}
