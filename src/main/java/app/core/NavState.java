package app.core;

// The tab a page's state belongs to (MainActivity.getSessionState: a query result is applied only while
// its tab is still the one shown).
public final class NavState {
    public final Messages status;

    public NavState(Messages status) {
        this.status = status;
    }
}
