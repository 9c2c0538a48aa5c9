/*
 * Integer codes written in hex whose values equal the numbers in their names, 900 to 907.
 */
package app.upgrade.callback;

public interface MessageCodes {
    int CODE_900 = 0x384;
    int CODE_901 = 0x385;
    int CODE_902 = 0x386;
    int CODE_903 = 0x387;
    int CODE_904 = 0x388;
    int CODE_905 = 0x389;
    int CODE_906 = 0x38A;
    int CODE_907 = 0x38B;
}
