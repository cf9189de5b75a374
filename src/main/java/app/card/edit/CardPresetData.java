/*
 * Wraps the list of card presets that CardPresetDelegate passes to its preset layout as a single
 * list item. equals and hashCode delegate to the list, so two wrappers are equal when their lists
 * hold equal presets in the same order.
 */
package app.card.edit;

import app.clock.preset.CardPreset;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardPresetData {
   public final List<CardPreset> data;

   public CardPresetData(List<CardPreset> data) {
      // A null list throws here.
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.data = data;
   }

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (!(object instanceof CardPresetData) || !Intrinsics.areEqual(this.data, ((CardPresetData)object).data)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      List<CardPreset> data = this.data;
      int hash;
      if (data != null) {
         hash = data.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CardPresetData(data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }
}
