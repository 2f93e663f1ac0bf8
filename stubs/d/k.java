package d;

/**
 * Stand-in for the reactive library's Subscription (shrunk name, like the rest of d.*):
 * once unsubscribed, a value or error not yet delivered is dropped.
 */
public class k {

    private volatile boolean unsubscribed;

    public void unsubscribe() {
        unsubscribed = true;
    }

    boolean isUnsubscribed() {
        return unsubscribed;
    }
}
