/*
 * Passes a FragmentHolder straight to the AbstractHolder constructor and adds no members.
 */
package app.core;

public final class RequestWrapper extends AbstractHolder {
    
    public RequestWrapper(FragmentHolder fragmentManager) {
        super(fragmentManager);
    }
}
