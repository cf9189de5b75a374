/*
 * Binds a CardEditData item to a row whose VIP icon is shown or hidden by the item's flag. On each
 * bind, an AnimatedClickListener wrapping a VipClickListener is set on the whole row. That
 * listener calls the onAddClick callback given to the constructor.
 */
package app.card.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.ui.AnimatedClickListener;

import com.torritor.time.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VipCardDelegate extends ItemViewBinder<CardEditData, VipCardDelegate.VipViewHolder> {
   public final Function0<Unit> onAddClick;

   /**
    * The callback is not null-checked here. It is invoked through VipClickListener on each tap of
    * a bound row.
    */
   public VipCardDelegate(Function0<Unit> onAddClick) {
      this.onAddClick = onAddClick;
   }

   @Override
   public VipCardDelegate.VipViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false; the RecyclerView attaches the row itself, and the parent only
      // supplies layout params.
      View view = inflater.inflate(R.layout.view_main_card_edit, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(\n      …      false\n            )");
      return new VipCardDelegate.VipViewHolder(view);
   }

   @Override
   public void onBindViewHolder(VipCardDelegate.VipViewHolder holder, CardEditData item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // The listener sits on itemView, so a tap anywhere in the row triggers it, not only a tap on
      // the icon. A fresh listener pair is created on every bind.
      holder.itemView.setOnClickListener(new AnimatedClickListener(new VipClickListener(this), false));
      // A hidden icon is gone, so it takes no layout space.
      holder.vipIcon.setVisibility(item.showVipIcon ? View.VISIBLE : View.GONE);
   }

   public static final class VipViewHolder extends RecyclerView.ViewHolder {
      public final ImageView vipIcon;

      public VipViewHolder(View itemView) {
         super(itemView);
         // Found once when the holder is created; binds afterwards only toggle its visibility.
         View view = itemView.findViewById(R.id.img_vip_icon);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.img_vip_icon)");
         this.vipIcon = (ImageView)view;
      }
   }
}
