package app.time.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import r.b.c.q_2;

public abstract class BaseDialogFragment extends q_2 {
    // region Listeners
    public ShowListener showListener;
    public DismissListener dismissListener;

    // region Useful properties
    public final Object tag = this.getClass().getSimpleName();
    // endregion Useful properties

    @Override
    public Dialog A0(Bundle savedInstanceState) {
        Context context = m0();

        int theme = this.d0;
        CancelableDialog dialog = new CancelableDialog(context, theme) {
            @Override
            public void cancel() {
                if (!BaseDialogFragment.this.isCancelBlocked()) {
                    super.cancel();
                }
            }
        };
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface it) {
                ShowListener listener = BaseDialogFragment.this.showListener;
                if (listener != null) {
                    listener.onShown(it, BaseDialogFragment.this.tag);
                }
            }
        });
        return dialog;
    }

    @Override
    public void I(Context context) {
        super.I(context);
        // check if there implement ShowListeners
        if (context instanceof ShowListener) {
            this.showListener = (ShowListener) context;
        }
        if (context instanceof DismissListener) {
            this.dismissListener = (DismissListener) context;
        }
    }

    @Override
    public void Q() {
        super.Q();

        onResumed();
    }

    public void onResumed() {
    }

    public boolean isCancelBlocked() {
        return false;
    }

    @Override
    public void R() {
        this.C = true;
        if (!this.l0 && !this.k0) {
            this.k0 = true;
        }
        this.showListener = null;
        this.dismissListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!this.j0) {
            z0(true, true);
        }
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismissed(dialog, this.tag, null);
        }
    }
}
