package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import app.multitype.d;

import v.s.b.f;

/**
 * Shows or hides the divider line of a Spacing row.
 */
public final class DividerDelegate extends d {

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public final View divider;

        public DividerViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.view_divider);
            f.b(found, "itemView.findViewById(R.id.view_divider)");
            this.divider = found;
        }
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            f.f("holder");
            throw null;
        }
        if (item == null) {
            f.f("item");
            throw null;
        }
        // The item must be a Spacing; anything else fails the cast.
        DividerViewHolder viewHolder = (DividerViewHolder) holder;
        Spacing spacing = (Spacing) item;
        // GONE, not INVISIBLE, so a hidden divider takes no layout space.
        viewHolder.divider.setVisibility(spacing.showDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder c(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            f.f("inflater");
            throw null;
        } else if (parent == null) {
            f.f("parent");
            throw null;
        } else {
            View view = inflater.inflate(2131558549, parent, false);
            f.b(view, "inflater.inflate(R.layou…w_spacing, parent, false)");
            return new DividerViewHolder(view);
        }
    }

}
