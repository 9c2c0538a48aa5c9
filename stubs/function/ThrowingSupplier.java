// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Supplier; project lambdas and classes pass into it.
package function;

public interface ThrowingSupplier<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
}
