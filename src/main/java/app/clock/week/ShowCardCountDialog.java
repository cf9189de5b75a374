package app.clock.week;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.time.data.user.UserData;
import com.torritor.time.main.ui.MainActivity;

/**
 * Runnable that shows a dialog with the number of stored entries across all periods.
 */
public final class ShowCardCountDialog implements Runnable {
   public final MainActivity activity;

   public ShowCardCountDialog(MainActivity activity) {
      this.activity = activity;
   }

   // Shows the total number of stored entries and offers to open the tips settings.
   @Override
   public final void run() {
      MainActivity activity = this.activity;
      UserData data = UserData.Companion.getInstance();
      // The count adds the sizes of all five lists: 3 day, 2 week and no other entries shows 5.
      int count = data.getDayList().size() + data.getWeeks().size() + data.getMonthArr().size()
            + data.getYears().size() + data.getLifeArr().size();
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132017155);
      builder.setTitle(activity.getString(2131951669, Integer.valueOf(count)));
      builder.setMessage(activity.getString(2131951671));
      builder.setPositiveButton(activity.getString(2131951672), new TipsDialogClickListener(activity));
      builder.setNegativeButton(activity.getString(2131951676), null);
      builder.show();
   }
}
