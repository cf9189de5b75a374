/*
 * Binds a CardPresetData item in a MultiType list to a row that holds a CardPresetLayout.
 * onCreateViewHolder inflates the row, and the holder finds the preset layout once.
 * onBindViewHolder then pushes the item's preset list into that layout and attaches the
 * constructor's callback, which is typed to receive a CardPreset.
 */
package app.card.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import app.clock.preset.CardPreset;

import com.torritor.time.R;
import com.torritor.time.main.view.CardPresetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardPresetDelegate extends ItemViewBinder<CardPresetData, CardPresetDelegate.PresetViewHolder> {
   public final Function1<CardPreset, Unit> onPresetClick;

   public CardPresetDelegate(Function1<? super CardPreset, Unit> onPresetClick) {
      // The unchecked cast narrows Function1<? super CardPreset, Unit> to Function1<CardPreset,
      // Unit>. Any function that accepts a supertype of CardPreset still accepts every CardPreset
      // passed to it.
      this.onPresetClick = (Function1<CardPreset, Unit>)onPresetClick;
   }

   @Override
   public CardPresetDelegate.PresetViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because the RecyclerView, not the inflater, adds the row. The parent
      // is still passed so the root's layout params are resolved against it.
      View view = inflater.inflate(R.layout.view_main_card_preset, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(\n      …      false\n            )");
      return new CardPresetDelegate.PresetViewHolder(view);
   }

   @Override
   public void onBindViewHolder(CardPresetDelegate.PresetViewHolder holder, CardPresetData item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // Each bind replaces the layout's presets, so a recycled holder shows the new item's list
      // instead of the old one.
      holder.presetLayout.setPresetDatas(item.data);
      holder.presetLayout.setOnPresetClickListener(this.onPresetClick);
   }

   public static final class PresetViewHolder extends RecyclerView.ViewHolder {
      public final CardPresetLayout presetLayout;

      public PresetViewHolder(View itemView) {
         super(itemView);
         // Looked up once per holder, so binds do not repeat findViewById. The cast throws if the
         // id belongs to another view type.
         View view = itemView.findViewById(R.id.card_preset_layout);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.card_preset_layout)");
         this.presetLayout = (CardPresetLayout)view;
      }
   }
}
