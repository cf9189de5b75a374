/*
 * Turns a bottom navigation selection into a page change. It finds the activity's tab whose itemId
 * matches the menu item, then moves the view pager to that tab's index. It always returns true,
 * which tells the navigation view to mark the item as selected.
 */
package app.clock.week;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torritor.time.R;
import com.torritor.time.main.ui.MainActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   public final MainActivity activity;

   public BottomNavItemListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      ViewPager2 pager = this.activity.findViewById(R.id.view_pager);
      Intrinsics.checkExpressionValueIsNotNull(pager, "view_pager");
      List<MainActivity.Tab> tabs = this.activity.tabs;
      int itemId = item.getItemId();
      // Find the tab that belongs to the selected menu item.
      Iterator<MainActivity.Tab> iterator = tabs.iterator();
      MainActivity.Tab selected;
      do {
         if (!iterator.hasNext()) {
            // Reached when no tab has this itemId; selected then stays null.
            selected = null;
            break;
         }
         selected = iterator.next();
      } while (selected.itemId != itemId);
      // The tab's index in the list is also its page position, because MainPagerAdapter builds its
      // pages from this same tabs list.
      pager.setCurrentItem(tabs.indexOf(selected));
      return true;
   }
}
