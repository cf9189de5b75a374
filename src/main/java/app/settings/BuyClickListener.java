package app.settings;

import android.content.DialogInterface;

import app.analytics.Analytics;
import com.torritor.time.settings.SettingsActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Logs the buy click with its source and channel, then pays with Alipay (payWithAlipay) through the
 * settings view model with the parsed price.
 */
public final class BuyClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public BuyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("source", activity.getSource());
        pairArr[1] = new Pair<>("channel", "alipay");
        Analytics.trackEvent("Dialog_Buy_Button_Click", pairArr);
        final SettingsViewModel viewModel = (SettingsViewModel) activity.settingsViewModelLazy.getValue();
        final SettingsActivity settingsActivity = activity;
        String str = settingsActivity.getPriceText();
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "$this$toFloatOrNull");
            throw null;
        }
        Float floatOrNull = StringsKt.toFloatOrNull(str);
        // A null selects the locale fallback. For example, "abc" gives 2.99
        // outside a Chinese locale and 18.0 inside one.
        float floatValue;
        if (floatOrNull != null) {
            floatValue = floatOrNull;
        } else {
            // Fallback price depends on the user's locale
            floatValue = LocaleUtils.isChinese(settingsActivity) ? 18.0f : 2.99f;
        }
        if (settingsActivity == null) {
            Intrinsics.checkNotNullParameter(settingsActivity, "activity");
            throw null;
        }
        AlipayPayTaskKt.payWithAlipay(viewModel, floatValue, "时光提醒-高级版(永久版)", settingsActivity);
    }
}
