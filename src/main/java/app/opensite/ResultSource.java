/*
 * Declares four Observable<String> queries, three of them taking an int argument, plus the int
 * constants MODE_ZERO through MODE_THREE.
 */
package app.opensite;

import io.reactivex.rxjava3.core.Observable;

public interface ResultSource {
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;

    Observable<String> fetchName();

    Observable<String> fetchStatus(int type);

    Observable<String> fetchValue(int category);

    Observable<String> fetchDetail(int type);
}
