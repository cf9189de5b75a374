/*
 * Item binder that turns each SpaceItem into a row inflated from view_ad_spacing. It shows or
 * hides the row's Space view according to the item's visible flag. The holder finds the Space
 * once, and each bind only updates its visibility.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.torritor.time.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceAdapter extends ItemViewBinder<SpaceItem, SpaceAdapter.SpaceViewHolder> {

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final Space spaceView;

        public SpaceViewHolder(View view) {
            super(view);
            // The cast to Space throws ClassCastException if view_spacing is some other kind of
            // view.
            View findViewById = view.findViewById(R.id.view_spacing);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.view_spacing)");
            this.spaceView = (Space) findViewById;
        }
    }

    public SpaceViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        } else if (viewGroup != null) {
            // attachToRoot is false, so the RecyclerView adds the row itself.
            View inflate = layoutInflater.inflate(R.layout.view_ad_spacing, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…d_spacing, parent, false)");
            return new SpaceViewHolder(inflate);
        } else {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
    }

    public void onBindViewHolder(SpaceViewHolder spaceViewHolder, SpaceItem spaceItem) {
        if (spaceViewHolder == null) {
            Intrinsics.checkNotNullParameter(spaceViewHolder, "holder");
            throw null;
        } else if (spaceItem != null) {
            // Hidden means GONE rather than INVISIBLE, so a hidden spacer takes up no layout
            // space.
            spaceViewHolder.spaceView.setVisibility(spaceItem.visible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.checkNotNullParameter(spaceItem, "item");
            throw null;
        }
    }
}
