/*
 * Main-screen tab that supplies a fresh DayFragment whenever its page is created.
 */
package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

public final class MineTab extends MainActivity.Tab {
   public MineTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new DayFragment();
   }
}
