/*
 * Adapts a Kotlin one-argument function to androidx's Function interface by calling it with the
 * input and returning its result.
 */
package app.livedata;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements Function {

    public final Function1 mapper;

    public FunctionWrapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        return mapper.invoke(input);
    }
}
