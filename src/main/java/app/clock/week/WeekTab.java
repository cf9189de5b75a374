package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

/**
 * Tab whose page is a WeekFragment.
 */
public final class WeekTab extends MainActivity.Tab {
   public WeekTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new WeekFragment();
   }
}
