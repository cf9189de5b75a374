package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import v.s.b.f;

public final class SpaceAdapter extends e.d.a.d {

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final Space spaceView;

        public SpaceViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.view_spacing);
            f.b(findViewById, "itemView.findViewById(R.id.view_spacing)");
            this.spaceView = (Space) findViewById;
        }
    }

    public RecyclerView.ViewHolder c(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            f.f("inflater");
            throw null;
        } else if (viewGroup != null) {
            View inflate = layoutInflater.inflate(R.layout.item_setting_card_spacing, viewGroup, false);
            f.b(inflate, "inflater.inflate(R.layou…d_spacing, parent, false)");
            return new SpaceViewHolder(inflate);
        } else {
            f.f("parent");
            throw null;
        }
    }

    public void a(RecyclerView.ViewHolder viewHolder, Object item) {
        SpaceViewHolder spaceViewHolder = (SpaceViewHolder) viewHolder;
        SpaceItem spaceItem = (SpaceItem) item;
        if (spaceViewHolder == null) {
            f.f("holder");
            throw null;
        } else if (spaceItem != null) {
            spaceViewHolder.spaceView.setVisibility(spaceItem.visible ? 0 : 8);
        } else {
            f.f("item");
            throw null;
        }
    }
}
