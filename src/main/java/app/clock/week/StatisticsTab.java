/*
 * Main-screen tab that returns a new MonthFragment each time its page fragment is requested.
 */
package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

public final class StatisticsTab extends MainActivity.Tab {
   public StatisticsTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new MonthFragment();
   }
}
