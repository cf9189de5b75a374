package app.livedata;

import r.c.a.c.a;

import v.s.a.l;

public final class FunctionWrapper implements a {

    public final l mapper;

    public FunctionWrapper(l mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object a(Object input) {
        return mapper.c(input);
    }
}
