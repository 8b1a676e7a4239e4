package app.callbacks;

import c.a.b.q;
import c.a.b.u;

import org.miveria.android.activities.Home;

public final class ConnectionErrorListener implements q.a_2 {
    public final Home.PersonaFetchTask outer;

    public ConnectionErrorListener(Home.PersonaFetchTask outer) {
        this.outer = outer;
    }

    /**
     * Fetch failure; choice 1 makes Retry rerun PersonaFetchTask, not account creation.
     */
    @Override
    public final void a(u error) {
        Home.showConnectionDialog(outer.home, 1);
    }
}
