/*
 * Both texts are final fields, set once by the constructor, and nothing checks them for null.
 */
package app.settings;

/**
 * One question of the FAQ list with its answer, bound by FaqAdapter.
 */
public final class FaqItem {
    public final String question;
    public final String answer;

    public FaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
