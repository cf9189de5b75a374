/*
 * Dialog button listener that calls SettingsActivity.Companion.start with the key remove_ad from
 * the captured activity. It does this for whichever button it is bound to.
 */
package app.clock.week;

import android.content.DialogInterface;

import com.torritor.time.main.ui.MainActivity;
import com.torritor.time.settings.SettingsActivity;

public final class RemoveAdClickListener implements DialogInterface.OnClickListener {
   public final MainActivity activity;

   public RemoveAdClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsActivity.Companion.start(this.activity, "remove_ad");
   }
}
