/*
 * AppCompatDialog with an overridable cancel; BaseDialogFragment extends it anonymously to block
 * cancels. The default cancel passes straight through.
 */
package app.time.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog that accepts cancel action.
 *
 * @param context The context to use for the dialog, for example, the context of a
 *                {@link android.app.Activity}.
 * @param themeId Style of dialog.
 */
public abstract class CancelableDialog extends AppCompatDialog {
    public CancelableDialog(Context context, int themeId) {
        super(context, themeId);

        // The check runs after the super constructor, so it only guards the code that comes after
        // it.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
