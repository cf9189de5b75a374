/*
 * Callback that BaseDialogFragment calls on its host when a dialog is dismissed.
 */
package app.time.base;

import android.content.DialogInterface;
import android.os.Bundle;

public interface DismissListener {
    void onDismissed(DialogInterface iface, Object tag, Bundle result);
}
