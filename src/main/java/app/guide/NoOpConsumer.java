/*
 * A permission Action that ignores its input; holding no state, one static instance can be shared.
 */
package app.guide;

import java.util.List;

public final class NoOpConsumer implements com.yanzhenjie.permission.Action<List<String>> {
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public void onAction(List<String> permissions) {
    }
}
