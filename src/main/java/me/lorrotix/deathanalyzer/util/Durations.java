package me.lorrotix.deathanalyzer.util;

final public class Durations {

    private Durations() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    /**
     * Short text for whole seconds, from the largest unit that is not zero, e.g. 5 gives "5s",
     * 65 gives "1m 5s" and 3725 gives "1h 2m 5s".
     */
    public static String formatTime(long seconds) {
        // For 3725: 3725 % 60 = 5, 3725 % 3600 / 60 = 2, and 3725 / 3600 = 1. Zero gives "0s".
        String time = seconds % 60 + "s";
        if (seconds >= 60) {
            time = seconds % 3600 / 60 + "m " + time;
        }
        if (seconds >= 3600) {
            time = seconds / 3600 + "h " + time;
        }
        return time;
    }

}
