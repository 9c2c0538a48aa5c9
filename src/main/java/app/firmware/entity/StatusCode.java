/*
 * Groups integer constants under one name, including status values from -3 to 3 and timing and
 * paging numbers. SOURCE retention drops the annotation itself at compile time.
 */
package app.firmware.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusCode {
    int UNKNOWN_ERROR = -4;

    int PAGE_SIZE = 10;

    int TIMEOUT_SECONDS = 20;

    int RETRY_SECONDS = 21;

    int ERROR_CODE_MIN = -20;

    int STATUS_OK = 0;

    int STATUS_PENDING = 1;

    int STATUS_RUNNING = 2;

    int STATUS_DONE = 3;

    int STATUS_FAILED = -3;
}
