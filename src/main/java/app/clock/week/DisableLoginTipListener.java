/*
 * Dialog button listener that writes false under login_tip_dialog in the default preference store,
 * whichever button was pressed. It holds no state, so a single shared instance is kept in the
 * static instance field.
 */
package app.clock.week;

import android.content.DialogInterface;

import app.storage.PreferenceStore;

public final class DisableLoginTipListener implements DialogInterface.OnClickListener {
   public static final DisableLoginTipListener instance = new DisableLoginTipListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PreferenceStore.get("default").putBoolean("login_tip_dialog", false);
   }
}
