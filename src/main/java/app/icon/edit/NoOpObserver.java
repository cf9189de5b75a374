package app.icon.edit;

import java.util.List;

/**
 * Observer that accepts a list and does nothing with it; use the shared NO_OP_OBSERVER.
 */
public final class NoOpObserver<T> implements e.j.a.a {
    public static final NoOpObserver NO_OP_OBSERVER = new NoOpObserver();

    @Override
    public final void a(Object value) {
        List list = (List) value;
    }
}
