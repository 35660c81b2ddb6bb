/*
 * Holds permission node strings, each built as "deathanalyzer." plus a suffix; for example, RELOAD
 * is "deathanalyzer.reload". The constructor throws, so the class is used only statically.
 */
package me.lorrotix.deathanalyzer.permissions;

public final class Permissions {

    private static final String PREFIX = "deathanalyzer";
    private static final String PREFIX_SEPARATOR = PREFIX + ".";

    public static final String COMMAND = PREFIX_SEPARATOR + "command";

    public static final String RELOAD = PREFIX_SEPARATOR + "reload";
    public static final String CHECK_UPDATE = PREFIX_SEPARATOR + "checkupdate";

    private Permissions() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }
}
