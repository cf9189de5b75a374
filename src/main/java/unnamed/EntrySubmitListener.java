/*
 * Handles the save and delete buttons of an edit fragment. Save reads the fragment's title input,
 * selected icon and time fields, then passes them to the fragment's EditListener with the entry
 * held in item. Delete asks that listener to remove the entry. The fragment's state must be fully
 * set before the click, because every value is read at tap time.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.icon.edit.BaseEditFragment;
import app.icon.edit.CustomIcon;
import app.model.TimeSpan;

import com.torritor.time.R;

import material.util.MaterialUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 saves the edited entry and kind 1 deletes it (the listener's onDelete). Any other kind throws a
 * NullPointerException.
 */
public final class EntrySubmitListener
implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to BaseEditFragment for both kinds.
     */
    public final Object owner;
    /**
     * The TimeSpan being edited; it is passed unchanged to onSave or onDelete.
     */
    public final Object item;

    public EntrySubmitListener(int n, Object object, Object object2) {
        this.kind = n;
        this.owner = object;
        this.item = object2;
    }

    @Override
    public final void onClick(View object) {
        int n = this.kind;
        if (n != 0) {
            if (n == 1) {
                BaseEditFragment fragment = (BaseEditFragment)this.owner;
                BaseEditFragment.EditListener listener = fragment.listener;
                // With no listener set, delete does nothing and the fragment stays open.
                if (listener != null) {
                    listener.onDelete(fragment, (TimeSpan)this.item, fragment.editId);
                }
                return;
            }
            throw null;
        }
        BaseEditFragment fragment = (BaseEditFragment)this.owner;
        // A missing cached view counts as an empty title, so the shake path runs, which itself
        // skips the shake when the view is null.
        EditText titleInput = (EditText)fragment.findCachedView(R.id.text_input_title);
        CharSequence text = null;
        if (titleInput != null) {
            text = titleInput.getText();
        }
        // An empty title shakes the input instead of saving
        if (text == null || text.length() == 0) {
            EditText emptyInput = (EditText)fragment.findCachedView(R.id.text_input_title);
            if (emptyInput != null) {
                MaterialUtilsKt.shakeAnimation(emptyInput);
            }
            return;
        }
        EditText input = (EditText)fragment.findCachedView(R.id.text_input_title);
        Intrinsics.checkExpressionValueIsNotNull(input, "text_input_title");
        String title = input.getText().toString();
        CustomIcon icon = fragment.iconAdapter.getSelectedItem();
        // With no selected icon, nothing is saved and the fragment stays open. With an icon but no
        // listener, the fragment is still dismissed without saving.
        if (icon != null) {
            BaseEditFragment.EditListener listener = fragment.listener;
            if (listener != null) {
                listener.onSave((TimeSpan)this.item, title, icon, fragment.getTimeValue(), fragment.getHourKey(), fragment.isBirthday, fragment.isChineseCal, fragment.getLunarDate(), fragment.isEdit, fragment.editId, fragment.remindOn, fragment.topOn, fragment.dayShowType);
            }
            fragment.dismiss();
        }
    }
}
