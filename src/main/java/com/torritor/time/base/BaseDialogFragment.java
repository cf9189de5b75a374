/*
 * Builds each dialog as an AppDialog using the fragment's own theme, and forwards the dialog's
 * show and dismiss events to two public listener fields that callers may set. After the view is
 * destroyed it calls the overridable onViewReleased hook, which subclasses use to drop view
 * references.
 */
package com.torritor.time.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.core.time.widget.AppDialog;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Read when the dialog is shown rather than when it is created, so setting it any time before
     * showing still takes effect.
     */
    public DialogInterface.OnShowListener onShowListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public boolean allowsBackDismiss() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int theme = getTheme();
        // The theme comes from getTheme, which subclasses set through setStyle in onCreate before
        // this method runs.
        Dialog dialog = new AppDialog(context, theme) {};
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                DialogInterface.OnShowListener listener = BaseDialogFragment.this.onShowListener;
                if (listener != null) {
                    listener.onShow(dialogInterface);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismiss handling; a null listener is simply skipped.
        DialogInterface.OnDismissListener listener = this.onDismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewReleased();
    }

    public void onViewReleased() {
    }
}
