/*
 * Reads a saved language-country tag from the "default" preference store, turns it into a Locale,
 * and wraps contexts so their resources resolve in that locale. The remaining helpers read the
 * locale a context currently resolves to and compare its language, or language and country.
 */
package app.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.storage.PreferenceStore
import java.util.Locale

object LocaleUtils {

    val THAI: Locale = Locale("th", "TH")
    val RUSSIAN = Locale("ru", "RU")

    fun loadSavedLocale(): Locale? {
        val prefs = PreferenceStore.getPreferences("default")
        //格式为：语言代码-国家代码 例如：zh-CN
        return prefs.getString("locale", null)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // For example, "zh-CN" splits into ["zh", "CN"], and "en" gives one part with an
                // empty country. Three or more parts, such as "a-b-c", give null, so nothing
                // counts as saved.
                it.split("-")
                    .let { dt ->
                        when (dt.size) {
                            1 -> LocaleData(dt[0], "")
                            2 -> LocaleData(dt[0], dt[1])
                            else -> null
                        }
                    }
            }
            ?.let { Locale(it.language, it.country) }
    }

    fun isEnglish(context: Context): Boolean {
        return getCurrentLocale(context).language == Locale.ENGLISH.language
    }

    fun getCurrentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        // From API 24 a configuration holds a locale list whose first entry is the preferred one.
        // Older versions have only the single deprecated field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }

    @JvmStatic
    fun isChinese(context: Context): Boolean = getCurrentLocale(context).language == Locale.CHINESE.language

    @JvmStatic
    fun isSimplifiedChinese(context: Context): Boolean {
        val locale = getCurrentLocale(context)
        // Both parts must match, so a zh-TW locale passes isChinese but fails here.
        return locale.language == Locale.SIMPLIFIED_CHINESE.language
                && locale.country == Locale.SIMPLIFIED_CHINESE.country
    }

    fun wrapWithSavedLocale(context: Context?): Context? {
        // Falls back to the process default when nothing valid is saved.
        val locale = loadSavedLocale() ?: Locale.getDefault()
        return wrapWithLocale(context, locale)
    }

    fun wrapWithLocale(context: Context?, locale: Locale): Context? {
        // This changes the process-wide default, so later Locale.getDefault() calls anywhere
        // return this locale. A null context still changes the default and returns null.
        Locale.setDefault(locale)
        val configuration = Configuration(context?.resources?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }

    data class LocaleData(val language: String, val country: String)
}
