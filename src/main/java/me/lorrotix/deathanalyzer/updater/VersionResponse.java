/*
 * Outcomes of an update check; UpdateHandler acts only on FOUND_NEW.
 */
package me.lorrotix.deathanalyzer.updater;

public enum VersionResponse {

    LATEST,
    FOUND_NEW,
    UNAVAILABLE;

}
