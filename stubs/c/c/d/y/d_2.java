package c.c.d.y;

import c.c.a.b.j.a;
import c.c.a.b.j.i;

/**
 * Stand-in for the step that turns a fetch's result into a task with no value.
 */
public final class d_2 {
    public static final a a = result -> i.d(null);
}
