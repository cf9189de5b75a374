/*
 * Base for dialog fragments that report show and dismiss events to their host. onAttach keeps the
 * host context as a ShowListener and/or DismissListener when it implements them, and onDetach
 * drops them. The dialog's show listener and onDismiss forward the events, each tagged with the
 * concrete subclass's simple class name. Subclasses can block cancel through isCancelBlocked, and
 * they can release cached views in clearViewCache, which runs after super.onDestroyView.
 */
package app.time.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    // region Listeners
    public ShowListener showListener;
    /**
     * Stays null when the host does not implement DismissListener, and then dismiss events go
     * nowhere.
     */
    public DismissListener dismissListener;

    // region Useful properties
    public final Object tag = this.getClass().getSimpleName();
    // endregion Useful properties

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        int theme = getTheme();
        // Every cancel, including back key and outside touch, goes through isCancelBlocked. When
        // it returns true, cancel does nothing and the dialog stays open.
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
                // The field is read when the dialog shows, not when the listener is set, so a
                // listener set or cleared later still takes effect.
                ShowListener listener = BaseDialogFragment.this.showListener;
                if (listener != null) {
                    listener.onShown(it, BaseDialogFragment.this.tag);
                }
            }
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // check if there implement ShowListeners
        if (context instanceof ShowListener) {
            this.showListener = (ShowListener) context;
        }
        if (context instanceof DismissListener) {
            this.dismissListener = (DismissListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViewCache();
    }

    public void clearViewCache() {
    }

    /**
     * Defaults to false, so cancel works normally unless a subclass overrides this.
     */
    public boolean isCancelBlocked() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.showListener = null;
        this.dismissListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissListener listener = this.dismissListener;
        if (listener != null) {
            // This path always passes a null result Bundle.
            listener.onDismissed(dialog, this.tag, null);
        }
    }
}
