/*
 * Single-choice listener that stores a week start value under week_start_day in the default
 * preferences. Choice 0 saves 1, choice 1 saves 7, and any other index writes nothing.
 */
package app.clock.week;

import android.content.DialogInterface;

import app.storage.PreferenceStore;

public final class WeekStartDayClickListener implements DialogInterface.OnClickListener {
   public static final WeekStartDayClickListener instance = new WeekStartDayClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (which != 0) {
         if (which == 1) {
            PreferenceStore.get("default").putInt("week_start_day", 7);
         }
      } else {
         PreferenceStore.get("default").putInt("week_start_day", 1);
      }
   }
}
