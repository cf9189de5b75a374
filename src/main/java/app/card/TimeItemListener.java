/*
 * Callbacks a card editor implements to hear about text, time, day and period edits, each
 * delivered with its own data object.
 */
package app.card;

import app.card.edit.CardData;
import app.model.TimeSpan;

public interface TimeItemListener {
    void onTextChanged(TimeSpan timeSpan, CardData cardData);

    void onTimeChanged(EditPanelData editPanelData);

    void onDayChanged(CardPanelData dayChangedEvent);

    void onPeriodChanged(SpecialDayData timePeriodEvent);
}
