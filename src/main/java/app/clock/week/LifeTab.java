package app.clock.week;

import androidx.fragment.app.Fragment;

import com.torritor.time.main.ui.MainActivity;

/**
 * Tab whose page is a LifeClockFragment.
 */
public final class LifeTab extends MainActivity.Tab {
   public LifeTab(String name, int itemId) {
      super(name, itemId);
   }

   @Override
   public Fragment createFragment() {
      return new LifeClockFragment();
   }
}
