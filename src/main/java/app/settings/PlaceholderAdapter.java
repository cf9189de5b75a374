/*
 * Item binder for SharedInstance entries that shows one fixed view supplied at construction. Every
 * view holder it creates wraps that same View object. Binding only checks its arguments for null,
 * so the list never changes the view's content.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.ui.ItemViewHolder;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter extends ItemViewBinder<SharedInstance, ItemViewHolder> {
    public final View itemView;

    public PlaceholderAdapter(View view) {
        this.itemView = view;
    }

    public ItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        } else if (viewGroup != null) {
            // The inflater and parent are checked but not used; no layout is inflated here.
            return new ItemViewHolder(this.itemView);
        } else {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
    }

    public void onBindViewHolder(ItemViewHolder itemViewHolder, SharedInstance sharedInstance) {
        if (itemViewHolder == null) {
            Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
            throw null;
        } else if (sharedInstance == null) {
            Intrinsics.checkNotNullParameter(sharedInstance, "item");
            throw null;
        }
    }
}
