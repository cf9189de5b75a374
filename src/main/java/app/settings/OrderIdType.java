/*
 * Lists three kinds of order identifier; declaration order fixes their ordinals.
 */
package app.settings;

public enum OrderIdType {
    AlipayOrderNumber,
    GooglePlayOrderId,
    PayCode;

    OrderIdType() {
    }
}
