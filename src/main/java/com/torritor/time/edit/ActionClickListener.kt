/*
 * Turns a numeric action code into a panel operation on click: 0 requests calendar access, 1
 * shares the card, 2 dismisses, any other code does nothing.
 */
package com.torritor.time.edit

import android.view.View

class ActionClickListener(
    private val action: Int,
    private val fragment: CardPanelDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> CardPanelDialogFragment.requestCalendarPermission(fragment)
            1 -> CardPanelDialogFragment.shareCard(fragment)
            2 -> fragment.dismiss()
        }
    }
}
