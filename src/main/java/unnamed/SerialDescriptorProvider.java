/*
 * Zero-argument function objects, each of which returns a SerialDescriptor read from a static
 * field of another class. The kind, 0 to 4, picks the class. The static initializer builds five
 * shared instances once, one for each kind. Callers use those five instead of constructing their
 * own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.SerialDescriptor;

import q.b.u.q_2;
import q.b.u.t_2;

public final class SerialDescriptorProvider
extends Lambda
implements Function0<SerialDescriptor> {
    public static final SerialDescriptorProvider primaryDescriptor;
    public static final SerialDescriptorProvider secondaryDescriptor;
    public static final SerialDescriptorProvider tertiaryDescriptor;
    public static final SerialDescriptorProvider quaternaryDescriptor;
    public static final SerialDescriptorProvider quinaryDescriptor;
    /**
     * Fixed for each instance; invoke throws a NullPointerException for any value outside 0 to 4.
     */
    public final int kind;

    static {
        primaryDescriptor = new SerialDescriptorProvider(0);
        secondaryDescriptor = new SerialDescriptorProvider(1);
        tertiaryDescriptor = new SerialDescriptorProvider(2);
        quaternaryDescriptor = new SerialDescriptorProvider(3);
        quinaryDescriptor = new SerialDescriptorProvider(4);
    }

    public SerialDescriptorProvider(int n) {
        // Lambda's constructor argument is the function's arity, which is zero for Function0.
        super(0);
        this.kind = n;
    }

    @Override
    public final SerialDescriptor invoke() {
        // Each branch returns an existing static field of its class rather than building a new
        // descriptor.
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            throw null;
                        }
                        q.b.u.c instance = q.b.u.c.b;
                        return q.b.u.c.a;
                    }
                    q_2 instance = q_2.b;
                    return q_2.a;
                }
                q.b.u.m instance = q.b.u.m.b;
                return q.b.u.m.a_4;
            }
            q.b.u.o instance = q.b.u.o.b_3;
            return q.b.u.o.a;
        }
        t_2 instance = t_2.b;
        return t_2.a_4;
    }
}
