package app.callbacks;

import c.a.b.q;
import c.a.b.u;

import org.miveria.android.activities.Home;

public final class ActivationErrorListener implements q.a_2 {
    public final Home.PersonaCreateTask outer;

    public ActivationErrorListener(Home.PersonaCreateTask outer) {
        this.outer = outer;
    }

    /**
     * Network failure during activation; choice 2 makes Retry rerun PersonaCreateTask.
     */
    @Override
    public final void a(u error) {
        Home.showConnectionDialog(outer.home, 2);
    }
}
