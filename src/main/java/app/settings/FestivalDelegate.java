/*
 * Binds FestivalData items to rows inflated from view_festival_item. The name goes into the text,
 * and the selected flag goes onto both the frame and the text. A FestivalClickListener on the
 * frame sends the item back through the ResultCallback given to the constructor.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class FestivalDelegate extends ItemViewBinder {

    /**
     * Caches the frame and text views, found once when the row is created.
     */
    public static final class FestivalViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout layout;
        public final TextView text;

        public FestivalViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.festival_layout);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.festival_layout)");
            this.layout = (FrameLayout) found;
            found = view.findViewById(R.id.text_festival);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.text_festival)");
            this.text = (TextView) found;
        }
    }

    /**
     * Receives the tapped festival through FestivalClickListener.
     */
    public final ResultCallback listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            // The binder is raw, so holder and item are cast; an item of another type throws
            // ClassCastException.
            FestivalViewHolder viewHolder = (FestivalViewHolder) holder;
            FestivalData festival = (FestivalData) item;
            // Setting selected on both views lets each one's state-dependent styling follow the
            // flag.
            viewHolder.layout.setSelected(festival.isSelected);
            viewHolder.text.setSelected(festival.isSelected);
            viewHolder.text.setText(festival.name);
            // A new listener per bind captures the current item, so a recycled row reports the
            // festival it now shows.
            viewHolder.layout.setOnClickListener(new FestivalClickListener(this, festival));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            View view = inflater.inflate(R.layout.view_festival_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ival_item, parent, false)");
            return new FestivalViewHolder(view);
        }
    }

    public FestivalDelegate(ResultCallback listener) {
        this.listener = listener;
    }
}
