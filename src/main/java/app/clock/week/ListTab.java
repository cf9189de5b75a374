/*
 * Main-screen tab that supplies a fresh YearFragment whenever its page is created.
 */
package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

public final class ListTab extends MainActivity.Tab {
   public ListTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new YearFragment();
   }
}
