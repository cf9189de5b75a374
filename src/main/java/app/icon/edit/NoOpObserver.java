/*
 * Permission-result action that ignores the result; it holds no state, so the single
 * NO_OP_OBSERVER instance can be shared.
 */
package app.icon.edit;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class NoOpObserver<T> implements Action<List<String>> {
    public static final NoOpObserver NO_OP_OBSERVER = new NoOpObserver();

    @Override
    public final void onAction(List<String> value) {
    }
}
