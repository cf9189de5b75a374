package app.clock.week;

import android.view.View;

import com.github.jinatonic.confetti.ConfettiManager;

public final class FragmentAnimListener extends ConfettiManager.ConfettiAnimationListenerAdapter {
   public final CardFragment fragment;

   public FragmentAnimListener(CardFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(ConfettiManager manager) {
      // A null bottom view is skipped, but the bottom panel still slides in.
      View view = this.fragment.getBottomView();
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
      this.fragment.slideInFromBottom();
   }
}
