package app.size;

import kotlin.coroutines.Continuation;

/**
 * Resolves the size that an image should be loaded at.
 */
public interface SizeResolver {

    /**
     * Callers must accept either the size or the coroutine-suspended marker as the return value.
     */
    Object resolveSize(Continuation<? super Size> continuation);
}
