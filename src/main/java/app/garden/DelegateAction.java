/*
 * Adapts an ActionTarget to Action by forwarding execute to its perform method.
 */
package app.garden;

public final class DelegateAction implements Action {
    private ActionTarget owner;

    DelegateAction(ActionTarget owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.perform();
    }
}
