// Stand-in: a renamed nullness annotation (like io.reactivex.rxjava3.annotations.Nullable); it only marks code.
package annotations;

public @interface Nullable {
}
