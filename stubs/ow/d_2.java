// Stand-in: a renamed nullness annotation (RxJava-style nullness marker); it only marks code.
package ow;

public @interface d_2 {
}
