package app.clock.week;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that opens the max-age editor on the captured fragment for the captured ivdId.
 */
public final class PresetRefreshAction extends Lambda<Unit> implements Function0<Unit> {
   public final LifeClockFragment this$0;
   public final int $ivdId;

   public PresetRefreshAction(LifeClockFragment fragment, int ivdId) {
      super(0);
      this.this$0 = fragment;
      this.$ivdId = ivdId;
   }

   @Override
   public Unit invoke() {
      this.this$0.showMaxAgeEditor(this.$ivdId);
      return Unit.INSTANCE;
   }
}
