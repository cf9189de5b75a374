/*
 * Runnable that builds a themed alert dialog and shows it when run. The title count is the sum of
 * the sizes of five lists in the UserData singleton. The positive button leads to
 * TipsDialogClickListener, and the negative button only dismisses the dialog.
 */
package app.clock.week;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.time.R;
import com.torritor.time.data.user.UserData;
import com.torritor.time.main.ui.MainActivity;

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
      // Example: with list sizes 3, 2, 0, 1 and 4, the count passed to the card_count string is
      // 10.
      int count = data.getDayList().size() + data.getWeeks().size() + data.getMonthArr().size()
            + data.getYears().size() + data.getLifeArr().size();
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
      builder.setTitle(activity.getString(R.string.card_count, count));
      builder.setMessage(activity.getString(R.string.card_count_message));
      builder.setPositiveButton(activity.getString(R.string.learn_more), new TipsDialogClickListener(activity));
      // A null listener still lets this button close the dialog when tapped.
      builder.setNegativeButton(activity.getString(R.string.cancel), null);
      builder.show();
   }
}
