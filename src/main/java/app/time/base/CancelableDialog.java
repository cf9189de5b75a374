package app.time.base;

import android.content.Context;

import r.b.c.p;

import v.s.b.f;

/**
 * A dialog that accepts cancel action.
 *
 * @param context The context to use for the dialog, for example, the context of a
 *                {@link android.app.Activity}.
 * @param themeId Style of dialog.
 */
public abstract class CancelableDialog extends p {
    public CancelableDialog(Context context, int themeId) {
        super(context, themeId);

        if (context == null) {
            f.f("context");
            throw null;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
