/*
 * Dialog button handler that opens the settings screen on its custom_icon entry; the premium-icon
 * dialog in IconSelectionListener uses it for its learn-more button.
 */
package app.icon.edit;

import android.content.Context;
import android.content.DialogInterface;

import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCustomIconSettingsListener implements
        DialogInterface.OnClickListener {
    public final BaseEditFragment fragment;
    public OpenCustomIconSettingsListener(BaseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity.Companion companion = SettingsActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        companion.start(context, "custom_icon");
    }
}
