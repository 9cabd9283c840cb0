package com.yx.elves.wifi.util;

public final class AppSizeUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * True only when the server's dotted version is newer than the installed one, part by part
         * as numbers: 2.0.0 > 1.10.0 > 1.9.9.
         */
        public final boolean isUpdata(String installed, String server) {
            String[] mine = installed.split("\\.");
            String[] theirs = server.split("\\.");
            for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
                int a = i < mine.length ? Integer.parseInt(mine[i]) : 0;
                int b = i < theirs.length ? Integer.parseInt(theirs[i]) : 0;
                if (a != b) {
                    return b > a;
                }
            }
            return false;
        }
    }
}
