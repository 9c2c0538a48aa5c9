// Stand-in: an obfuscated name of RxJava's io.reactivex.rxjava3.functions.Consumer; project lambdas and classes pass into it.
package kj;

public interface g_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
