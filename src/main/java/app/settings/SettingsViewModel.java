/*
 * A view model with no members of its own; all its behaviour comes from PromptViewModel.
 */
package app.settings;

import app.time.base.PromptViewModel;

public final class SettingsViewModel extends PromptViewModel {
}
