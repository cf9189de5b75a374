/*
 * Empty ViewModel base type that adds no state or behaviour of its own.
 */
package app.time.base;

import androidx.lifecycle.ViewModel;

public abstract class PromptViewModel extends ViewModel {
}
