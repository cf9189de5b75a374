/*
 * Row callbacks for closing the settings screen and opening the privacy policy.
 */
package app.settings;

public interface SettingsListener {

    void close();

    void openPrivacyPolicy();

}
