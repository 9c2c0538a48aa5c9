/*
 * Register addresses used as signal ids for Modbus signal queries and writes. Each constant's
 * value is the number in its name. The shown user service reads 48002 and 48000 and writes 48014.
 */
package app.alarm.adapter;

public class RegisterAddresses {
        public static final int REG_40150 = 40150;
        public static final int REG_40201 = 40201;
        public static final int REG_40211 = 40211;
        public static final int REG_48058 = 48058;
        /**
         * Written with the new password when the change type is "modify_wifi_password".
         */
        public static final int REG_48014 = 48014;
        public static final int REG_48012 = 48012;
        public static final int REG_48024 = 48024;
        /**
         * Queried second in verifyAuth; a value of 0 means verification passed.
         */
        public static final int REG_48000 = 48000;
        /**
         * Queried first in verifyAuth; its value is recorded as the SmartLi machine id.
         */
        public static final int REG_48002 = 48002;
        public static final int REG_48001 = 48001;
        public static final int REG_41016 = 41016;
        public static final int REG_48010 = 48010;
        public static final int REG_32051 = 32051;
        public static final int REG_32000 = 32000;
        public static final int REG_32018 = 32018;
        public static final int REG_36001 = 36001;
        public static final int REG_30000 = 30000;
        public static final int REG_30034 = 30034;
        public static final int REG_38000 = 38000;
        public static final int REG_48011 = 48011;
        public static final int REG_48022 = 48022;
        public static final int REG_48060 = 48060;
        public static final int REG_48004 = 48004;
        public static final int REG_48005 = 48005;
        public static final int REG_41021 = 41021;
        public static final int REG_32138 = 32138;

}
