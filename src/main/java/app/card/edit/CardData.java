/*
 * Holds everything one card row shows: display strings, an icon, date strings, flags and two sort
 * ids, all in final fields. The constructor first applies defaults chosen by a bit mask, then
 * rejects null for the five required strings. equals and hashCode cover all twenty-two fields in
 * the same order. compareTo gives the sort order used when cards are compared.
 */
package app.card.edit;

import app.icon.edit.CustomIcon;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements raw Comparable, so compareTo receives Object and casts it; comparing with anything
 * that is not a CardData throws ClassCastException.
 */
public final class CardData implements Comparable {
   public final String name;
   /**
    * The constructor does not null-check this field, so it may be null; equals and hashCode both
    * handle a null icon.
    */
   public final CustomIcon icon;
   public final String date;
   /**
    * Null when the caller passes null or when bit 0x8 of the constructor mask is set.
    */
   public final String newDate;
   public final boolean isBirthday;
   public final int editId;
   public final int sortId;
   public final boolean isChineseCal;
   public final String chineseDate;
   public final String dateText;
   public final String dayText;
   public final String rowDayText;
   public final boolean isRowDayTextNumber;
   public final boolean isRowDayTextTime;
   public final int days;
   public final int dayShowType;
   /**
    * Compared with Float.compare and hashed by its int bits, so NaN equals NaN while 0.0 and -0.0
    * differ, which keeps equals and hashCode consistent with each other.
    */
   public final float alpha;
   public final boolean deletable;
   public final boolean isRemind;
   /**
    * The first sort key: a card with true sorts before any card with false.
    */
   public final boolean isTop;
   public final boolean isShowPop;
   public final int sortId2;

   /**
    * Bit n of defaultsMask picks the argument at zero-based position n: 0x8 is bit 3 for newDate,
    * and 0x20000 is bit 17 for deletable. For example, a mask of 0x80008 resets newDate to null
    * and isTop to false, and keeps every other argument as passed. A mask of 0 keeps every
    * argument.
    */
   public CardData(String name, CustomIcon icon, String date, String newDate, boolean isBirthday, int editId, int sortId, boolean isChineseCal, String chineseDate, String dateText, String dayText, String rowDayText, boolean isRowDayTextNumber, boolean isRowDayTextTime, int days, int dayShowType, float alpha, boolean deletable, boolean isRemind, boolean isTop, boolean isShowPop, int sortId2, int defaultsMask) {
      // Each set bit in defaultsMask replaces the matching argument with its default value.
      if ((defaultsMask & 0x8) != 0) {
         newDate = null;
      }
      if ((defaultsMask & 0x10) != 0) {
         isBirthday = false;
      }
      if ((defaultsMask & 0x80) != 0) {
         isChineseCal = false;
      }
      if ((defaultsMask & 0x100) != 0) {
         chineseDate = null;
      }
      if ((defaultsMask & 0x8000) != 0) {
         dayShowType = 0;
      }
      if ((defaultsMask & 0x20000) != 0) {
         deletable = true;
      }
      if ((defaultsMask & 0x40000) != 0) {
         isRemind = true;
      }
      if ((defaultsMask & 0x80000) != 0) {
         isTop = false;
      }
      if ((defaultsMask & 0x100000) != 0) {
         isShowPop = false;
      }
      if ((defaultsMask & 0x200000) != 0) {
         sortId2 = 0;
      }
      // Defaults are applied before these checks, and none of the defaulted arguments is among the
      // checked ones. A null in any checked string throws before any field is assigned.
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(date, "date");
      Intrinsics.checkParameterIsNotNull(dateText, "dateText");
      Intrinsics.checkParameterIsNotNull(dayText, "dayText");
      Intrinsics.checkParameterIsNotNull(rowDayText, "rowDayText");
      this.name = name;
      this.icon = icon;
      this.date = date;
      this.newDate = newDate;
      this.isBirthday = isBirthday;
      this.editId = editId;
      this.sortId = sortId;
      this.isChineseCal = isChineseCal;
      this.chineseDate = chineseDate;
      this.dateText = dateText;
      this.dayText = dayText;
      this.rowDayText = rowDayText;
      this.isRowDayTextNumber = isRowDayTextNumber;
      this.isRowDayTextTime = isRowDayTextTime;
      this.days = days;
      this.dayShowType = dayShowType;
      this.alpha = alpha;
      this.deletable = deletable;
      this.isRemind = isRemind;
      this.isTop = isTop;
      this.isShowPop = isShowPop;
      this.sortId2 = sortId2;
   }

   public String getName() {
      return this.name;
   }

   public CustomIcon getIcon() {
      return this.icon;
   }

   public String getDateText() {
      return this.dateText;
   }

   public String getDayText() {
      return this.dayText;
   }

   public boolean isRowDayTextNumber() {
      return this.isRowDayTextNumber;
   }

   public boolean getDeletable() {
      return this.deletable;
   }

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (object instanceof CardData) {
            CardData other = (CardData)object;
            // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal.
            // This lets cards with a null icon, newDate or chineseDate compare without throwing.
            if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.icon, other.icon) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.newDate, other.newDate) && this.isBirthday == other.isBirthday && this.editId == other.editId && this.sortId == other.sortId && this.isChineseCal == other.isChineseCal && Intrinsics.areEqual(this.chineseDate, other.chineseDate) && Intrinsics.areEqual(this.dateText, other.dateText) && Intrinsics.areEqual(this.dayText, other.dayText) && Intrinsics.areEqual(this.rowDayText, other.rowDayText) && this.isRowDayTextNumber == other.isRowDayTextNumber && this.isRowDayTextTime == other.isRowDayTextTime && this.days == other.days && this.dayShowType == other.dayShowType && Float.compare(this.alpha, other.alpha) == 0 && this.deletable == other.deletable && this.isRemind == other.isRemind && this.isTop == other.isTop && this.isShowPop == other.isShowPop && this.sortId2 == other.sortId2) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the same fields that equals uses with a 31 multiplier. Nulls add 0 and booleans add
      // 1 or 0, so equal cards always get equal hashes; overflow simply wraps.
      int result = this.name != null ? this.name.hashCode() : 0;
      result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
      result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
      result = result * 31 + (this.newDate != null ? this.newDate.hashCode() : 0);
      result = result * 31 + (this.isBirthday ? 1 : 0);
      result = result * 31 + this.editId;
      result = result * 31 + this.sortId;
      result = result * 31 + (this.isChineseCal ? 1 : 0);
      result = result * 31 + (this.chineseDate != null ? this.chineseDate.hashCode() : 0);
      result = result * 31 + (this.dateText != null ? this.dateText.hashCode() : 0);
      result = result * 31 + (this.dayText != null ? this.dayText.hashCode() : 0);
      result = result * 31 + (this.rowDayText != null ? this.rowDayText.hashCode() : 0);
      result = result * 31 + (this.isRowDayTextNumber ? 1 : 0);
      result = result * 31 + (this.isRowDayTextTime ? 1 : 0);
      result = result * 31 + this.days;
      result = result * 31 + this.dayShowType;
      result = result * 31 + Float.floatToIntBits(this.alpha);
      result = result * 31 + (this.deletable ? 1 : 0);
      result = result * 31 + (this.isRemind ? 1 : 0);
      result = result * 31 + (this.isTop ? 1 : 0);
      result = result * 31 + (this.isShowPop ? 1 : 0);
      return result * 31 + this.sortId2;
   }

   @Override
   public String toString() {
      // The output is labelled Card rather than CardData.
      StringBuilder builder = new StringBuilder("Card(name=");
      builder.append(this.name);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", date=");
      builder.append(this.date);
      builder.append(", newDate=");
      builder.append(this.newDate);
      builder.append(", isBirthday=");
      builder.append(this.isBirthday);
      builder.append(", editId=");
      builder.append(this.editId);
      builder.append(", sortId=");
      builder.append(this.sortId);
      builder.append(", isChineseCal=");
      builder.append(this.isChineseCal);
      builder.append(", chineseDate=");
      builder.append(this.chineseDate);
      builder.append(", dateText=");
      builder.append(this.dateText);
      builder.append(", dayText=");
      builder.append(this.dayText);
      builder.append(", rowDayText=");
      builder.append(this.rowDayText);
      builder.append(", isRowDayTextNumber=");
      builder.append(this.isRowDayTextNumber);
      builder.append(", isRowDayTextTime=");
      builder.append(this.isRowDayTextTime);
      builder.append(", days=");
      builder.append(this.days);
      builder.append(", dayShowType=");
      builder.append(this.dayShowType);
      builder.append(", alpha=");
      builder.append(this.alpha);
      builder.append(", deletable=");
      builder.append(this.deletable);
      builder.append(", isRemind=");
      builder.append(this.isRemind);
      builder.append(", isTop=");
      builder.append(this.isTop);
      builder.append(", isShowPop=");
      builder.append(this.isShowPop);
      builder.append(", sortId2=");
      builder.append(this.sortId2);
      builder.append(")");
      return builder.toString();
   }

   // Pinned cards first, then descending sortId2, then ascending sortId.
   @Override
   public int compareTo(Object object) {
      // A null argument passes the cast and then fails the check below, which throws.
      CardData other = (CardData)object;
      Intrinsics.checkParameterIsNotNull(other, "other");
      // Trace for a pinned card against an unpinned one: the isTop values differ, so the result is
      // compare(0, 1) = -1 and the pinned card comes first. For two unpinned cards with sortId2 5
      // and 3, the result is 3 - 5 = -2, so 5 comes first. With equal sortId2 and sortId 2 and 7,
      // the result is 2 - 7 = -5, so 2 comes first.
      return Intrinsics.compare(this.isTop ? 1 : 0, other.isTop ? 1 : 0) == 0 ? (Intrinsics.compare(this.sortId2, other.sortId2) == 0 ? this.sortId - other.sortId : other.sortId2 - this.sortId2) : Intrinsics.compare(other.isTop ? 1 : 0, this.isTop ? 1 : 0);
   }
}
