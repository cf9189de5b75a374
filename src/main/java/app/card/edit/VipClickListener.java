/*
 * Click listener that runs the delegate's onAddClick callback on each click, whichever view was
 * clicked.
 */
package app.card.edit;

import android.view.View;

public final class VipClickListener implements View.OnClickListener {
   public final VipCardDelegate delegate;

   public VipClickListener(VipCardDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onClick(View view) {
      this.delegate.onAddClick.invoke();
   }
}
