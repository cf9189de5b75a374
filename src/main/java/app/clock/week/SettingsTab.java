/*
 * Main-screen tab that returns a new WeekFragment each time its page fragment is requested.
 */
package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

public final class SettingsTab extends MainActivity.Tab {
   public SettingsTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new WeekFragment();
   }
}
