// Stand-in for the analytics service: records which parts of it were used.
package com.google.android.gms.a;

import java.util.EnumSet;
import java.util.Set;

public class bf {

    private static final bf INSTANCE = new bf();

    private final Set<bg> used = EnumSet.noneOf(bg.class);
    private boolean internal = false;

    public static bf a() {
        return INSTANCE;
    }

    /** records a usage */
    public synchronized void a(bg usage) {
        used.add(usage);
    }

    /** marks the calls that follow as made by the service itself (true) or not (false) */
    public synchronized void a(boolean internal) {
        this.internal = internal;
    }
}
