/*
 * Adds nothing of its own; all behaviour comes from PromptViewModel.
 */
package app.card;

import app.time.base.PromptViewModel;

public final class ExtendedTimeItem extends PromptViewModel {
}
