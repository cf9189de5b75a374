/*
 * Dialog button listener that starts the settings screen from the captured main activity, passing
 * "login_tip". It does this for whichever button it is attached to.
 */
package app.clock.week;

import android.content.DialogInterface;

import com.torritor.time.main.ui.MainActivity;
import com.torritor.time.settings.SettingsActivity;

public final class LoginTipClickListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public LoginTipClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsActivity.Companion.start(this.activity, "login_tip");
   }
}
