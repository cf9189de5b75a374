/*
 * Adds nothing of its own: the constructor only hands the view to RecyclerView.ViewHolder, which
 * keeps it as itemView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a view that its adapter was given whole, such as a page's header.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
