package app.clock.week;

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
      int count = data.getDayData().size() + data.getWeekData().size() + data.getMonthData().size()
            + data.getYearData().size() + data.getLifeData().size();
      e.f.b.b.p.b builder = new e.f.b.b.p.b(activity, 2132017155);
      builder.a_4.d = activity.getString(2131951669, Integer.valueOf(count));
      builder.a_4.f = activity.getString(2131951671);
      builder.h(activity.getString(2131951672), new TipsDialogClickListener(activity));
      builder.e(activity.getString(2131951676), null);
      builder.b();
   }
}
