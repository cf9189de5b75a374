package app.guide;

import java.util.List;

public final class NoOpConsumer<T> implements e.j.a.a {
    /**
     * Shared instance that accepts the permission list and ignores it.
     */
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public void a(Object o) {
        List<String> permissions = (List<String>) o;
    }
}
