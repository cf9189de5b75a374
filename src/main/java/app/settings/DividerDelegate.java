/*
 * Binds Spacing items to rows inflated from view_spacing, showing or hiding the row's divider view
 * from the item's showDivider flag. Unlike the other delegates here, it is typed on Spacing and
 * its own holder, so onBindViewHolder needs no casts.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDelegate extends ItemViewBinder<Spacing, DividerDelegate.DividerViewHolder> {

    /**
     * Looks up view_divider once at creation, so each bind only toggles its visibility.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public final View divider;

        public DividerViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.view_divider);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.view_divider)");
            this.divider = found;
        }
    }

    @Override
    public void onBindViewHolder(DividerViewHolder holder, Spacing item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        holder.divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public DividerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            // attachToRoot is false because RecyclerView adds the view itself; the parent only
            // supplies layout params.
            View view = inflater.inflate(R.layout.view_spacing, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…w_spacing, parent, false)");
            return new DividerViewHolder(view);
        }
    }

}
