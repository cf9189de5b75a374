/*
 * Identifies each settings row; SettingItem carries one, and the click and switch listeners pass
 * it to the adapter's callbacks.
 */
package app.settings;

public enum SettingKey {
    SwitchLang,
    RateUs,
    ContactUs,
    ShareApp,
    Remind,
    Privacy,
    NoWatermark,
    NoPresets,
    TimelineMode,
    RemindSwitch,
    PrivacySwitch,
    NoWatermarkSwitch,
    NoPresetsSwitch,
    TimelineModeSwitch,
    RemindNotWorkingTip,
    VibrationSwitch,
    ImportFestival,
    MoreApp,
    FAQ,
    SwitchDarkMode
}
