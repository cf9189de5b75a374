/*
 * Unchecked exception that always carries the same fixed message.
 */
package app.settings;

public final class UnboundActivationException extends RuntimeException {
    public UnboundActivationException() {
        super("The account is not bound to an activation code");
    }
}
