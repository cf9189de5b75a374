package app.settings;

import android.content.DialogInterface;

import app.analytics.Analytics;
import com.torritor.time.settings.SettingsActivity;

/**
 * Logs the buy click with its source and channel, then launches an AlipayPayTask through the
 * settings view model with the parsed price.
 */
public final class BuyClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public BuyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        v.e_2[] pairArr = new v.e_2[2];
        pairArr[0] = new v.e_2<>("source", activity.getSource());
        pairArr[1] = new v.e_2<>("channel", "alipay");
        Analytics.trackEvent("Dialog_Buy_Button_Click", pairArr);
        final SettingsViewModel viewModel = (SettingsViewModel) activity.settingsViewModelLazy.getValue();
        final SettingsActivity settingsActivity = activity;
        String str = settingsActivity.getPriceText();
        if (str == null) {
            v.s.b.f.f("$this$toFloatOrNull");
            throw null;
        }
        Float floatOrNull;
        // Float.parseFloat runs only when the check on str passes. A NumberFormatException also
        // yields null.
        try {
            floatOrNull = (v.x.d.a_4.a(str) ? Float.parseFloat(str) : null);
        } catch (NumberFormatException ex) {
            floatOrNull = null;
        }
        // A null from either path selects the locale fallback. For example, "abc" gives 2.99
        // outside a Chinese locale and 18.0 inside one.
        float floatValue;
        if (floatOrNull != null) {
            floatValue = floatOrNull;
        } else {
            // Fallback price depends on the user's locale
            floatValue = LocaleUtils.isChineseLocale(settingsActivity) ? 18.0f : 2.99f;
        }
        if (settingsActivity == null) {
            v.s.b.f.f("activity");
            throw null;
        }
        e.j.a.d.g0(r.j.b.f.I(viewModel), null, null,
                new AlipayPayTask(viewModel, floatValue, "时光提醒-高级版(永久版)", settingsActivity, null), 3, null);
    }
}
