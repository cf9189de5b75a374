package app.clock.week;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that opens the max-age editor on the captured fragment for the captured maxAge.
 */
public final class PresetRefreshAction extends Lambda<Unit> implements Function0<Unit> {
   public final LifeClockFragment this$0;
   public final int maxAge;

   public PresetRefreshAction(LifeClockFragment fragment, int maxAge) {
      super(0);
      this.this$0 = fragment;
      this.maxAge = maxAge;
   }

   @Override
   public Unit invoke() {
      this.this$0.showMaxAgeEditor(this.maxAge);
      return Unit.INSTANCE;
   }
}
