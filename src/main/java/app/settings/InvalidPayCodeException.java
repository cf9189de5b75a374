/*
 * Unchecked exception with a fixed message for a rejected pay code.
 */
package app.settings;

public final class InvalidPayCodeException extends RuntimeException {
    public InvalidPayCodeException() {
        super("The account pay code is invalid");
    }
}
