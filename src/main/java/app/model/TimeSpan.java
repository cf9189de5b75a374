/*
 * Lists the time scales the app works with, from a whole life down to a day.
 */
package app.model;

public enum TimeSpan {
    Life,
    Year,
    Month,
    Week,
    Day,
}
