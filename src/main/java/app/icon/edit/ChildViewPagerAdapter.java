/*
 * Serves a container's existing child views as ViewPager pages. Page i is the container's child at
 * index i, the page count is fixed when the adapter is built, and destroying a page removes that
 * child from the container.
 */
package app.icon.edit;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class ChildViewPagerAdapter extends PagerAdapter {
    /**
     * Must not exceed the container's child count, or getChildAt returns null for the index and
     * the not-null check in instantiateItem throws.
     */
    public final int pageCount;

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (obj != null) {
            // The page object handed out by instantiateItem is the view itself, so identity is
            // enough to match a view to its page.
            return view == obj;
        } else {
            Intrinsics.checkNotNullParameter(obj, "object");
            throw null;
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (obj != null) {
            viewGroup.removeView((View) obj);
        } else {
            Intrinsics.checkNotNullParameter(obj, "object");
            throw null;
        }
    }

    // Pages are the container's existing children, so nothing is inflated here.
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View childAt = viewGroup.getChildAt(i);
        Intrinsics.checkNotNullExpressionValue(childAt, "container.getChildAt(position)");
        return childAt;
    }

    public ChildViewPagerAdapter(int i) {
        this.pageCount = i;
    }
}
