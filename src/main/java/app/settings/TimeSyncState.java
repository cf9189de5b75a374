/*
 * Two process-wide static values that any code can read or write.
 */
package app.settings;

public final class TimeSyncState {
    public static boolean syncPending;
    public static long lastSyncTime;
}
