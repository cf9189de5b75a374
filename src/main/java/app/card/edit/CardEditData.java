/*
 * Holds one flag, read by VipCardDelegate to show or hide the VIP icon on its row. Equality and
 * hash depend only on that flag, so any two instances with the same flag are equal.
 */
package app.card.edit;

public final class CardEditData {
   public final boolean showVipIcon;

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (!(object instanceof CardEditData) || this.showVipIcon != ((CardEditData)object).showVipIcon) {
            return false;
         }
      }

      return true;
   }

   public CardEditData(boolean showVipIcon) {
      this.showVipIcon = showVipIcon;
   }

   @Override
   public int hashCode() {
      return this.showVipIcon ? 1 : 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CardEdit(showVipIcon=");
      builder.append(this.showVipIcon);
      builder.append(")");
      return builder.toString();
   }
}
