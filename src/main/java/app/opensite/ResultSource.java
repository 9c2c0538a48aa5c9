package app.opensite;

import reactive.Observable2;

/**
 * Each fetch delivers its string asynchronously through Observable2.
 */
public interface ResultSource {
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;

    Observable2<String> fetchName();

    Observable2<String> fetchStatus(int type);

    Observable2<String> fetchValue(int category);

    Observable2<String> fetchDetail(int type);
}
