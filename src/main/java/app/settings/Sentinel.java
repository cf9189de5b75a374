/*
 * Data-free shared marker that PrivacyPolicyDelegate expects as its row item.
 */
package app.settings;

public final class Sentinel {

    public static final Sentinel INSTANCE = new Sentinel();
}
