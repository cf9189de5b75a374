/*
 * Renders a CardEditData entry as a single tappable row whose VIP icon is shown or hidden from the
 * item's flag. Each tap goes through VipClickListener2 to the no-argument callback given to the
 * constructor, so the handler never receives the item.
 */
package app.card.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.torritor.time.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class VipAdapter extends ItemViewBinder<CardEditData, VipAdapter.VipViewHolder> {

    /**
     * Takes no argument, so every tap on this row looks the same to the handler, whatever item is
     * bound.
     */
    public final Function0<Unit> onClick;

    @NotNull
    @Override
    public VipAdapter.VipViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_main_row_edit, parent, false);
        return new VipAdapter.VipViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull VipAdapter.VipViewHolder holder, @NotNull CardEditData item) {
        final View itemView = holder.itemView;
        // The listener holds only the adapter and not the item, so it stays correct when the
        // holder is reused.
        itemView.setOnClickListener(new VipClickListener2(this));

        // Visibility is set both ways on each bind because the holder may be reused.
        holder.getVipIcon().setVisibility(item.showVipIcon ? View.VISIBLE : View.GONE);
    }

    public VipAdapter(@NotNull Function0<Unit> onClick) {
        this.onClick = onClick;
    }


    /**
     * Looks up the VIP icon once, when the holder is created.
     */
    public final static class VipViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ImageView vipIcon;

        @NotNull
        public final ImageView getVipIcon() {
            return this.vipIcon;
        }

        public VipViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.img_vip_icon);
            this.vipIcon = (ImageView) view;
        }
    }

}
