/*
 * Pager adapter whose pages follow the activity's tabs list. The page count is the list size, and
 * each position's fragment comes from that tab's createFragment. Page positions therefore equal
 * tab indexes, which BottomNavItemListener relies on.
 */
package app.clock.week;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torritor.time.main.ui.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
   public final MainActivity activity;

   public MainPagerAdapter(MainActivity activity, FragmentActivity fragmentActivity) {
      super(fragmentActivity);
      this.activity = activity;
   }

   @Override
   public int getItemCount() {
      return this.activity.tabs.size();
   }

   @Override
   public Fragment createFragment(int position) {
      return this.activity.tabs.get(position).createFragment();
   }
}
