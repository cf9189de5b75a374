package app.clock.week;

import android.view.View;

public final class FragmentAnimListener extends e.e.a.a.c.b {
   public final CardFragment fragment;

   public FragmentAnimListener(CardFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void a(e.e.a.a.c manager) {
      // A null bottom view is skipped, but onConfettiEnd still runs.
      View view = this.fragment.getBottomView();
      if (view != null) {
         r.j.b.f.b0(view, true);
      }
      this.fragment.onConfettiEnd();
   }
}
