package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemViewHolder;

import v.s.b.f;

public final class PlaceholderAdapter extends e.d.a.d {
    public final View itemView;

    public PlaceholderAdapter(View view) {
        this.itemView = view;
    }

    public RecyclerView.ViewHolder c(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            f.f("inflater");
            throw null;
        } else if (viewGroup != null) {
            return new ItemViewHolder(this.itemView);
        } else {
            f.f("parent");
            throw null;
        }
    }

    public void a(RecyclerView.ViewHolder viewHolder, Object item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        SharedInstance sharedInstance = (SharedInstance) item;
        if (itemViewHolder == null) {
            f.f("holder");
            throw null;
        } else if (sharedInstance == null) {
            f.f("item");
            throw null;
        }
    }
}
