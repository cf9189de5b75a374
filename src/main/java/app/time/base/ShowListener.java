/*
 * Callback that BaseDialogFragment calls on its host once a dialog is shown, passing that dialog's
 * tag.
 */
package app.time.base;

import android.content.DialogInterface;

public interface ShowListener {
    void onShown(DialogInterface iface, Object tag);
}
