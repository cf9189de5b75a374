/*
 * Dialog button handler that opens the settings screen on its calendar entry.
 */
package app.icon.edit;

import android.content.Context;
import android.content.DialogInterface;

import com.torritor.time.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenCalendarSettingsListener implements

        DialogInterface.OnClickListener {
    public final CardDialogFragment fragment;

    public OpenCalendarSettingsListener(CardDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsActivity.Companion companion = SettingsActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        companion.start(context, "calendar");
    }
}
