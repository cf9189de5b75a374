/*
 * Observer that refills the edit page's icon list from the user's saved icons and falls back to
 * the built-in styles when there are none. It also sets whether deleting is offered and restores
 * the selection: the initial icon once, then any pending selectedIcon.
 */
package app.icon.edit;

import app.model.Category;

import com.torritor.time.data.user.UserIconData;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class UserIconsObserver<T> implements Observer<T> {
    public final BaseEditFragment fragment;
    public final CustomIcon initialItem;

    public UserIconsObserver(BaseEditFragment fragment, CustomIcon customIcon) {
        this.fragment = fragment;
        initialItem = customIcon;
    }

    @Override
    public final void onChanged(T value) {
        List<UserIconData> userIcons = (List<UserIconData>) value;
        List<CustomIcon> icons;
        if (userIcons != null) {
            ArrayList<CustomIcon> converted = new ArrayList<>(userIcons.size());

            icons = converted;
            for (UserIconData data : userIcons) {
                converted.add(data.toCustomIcon());
            }
        } else {
            icons = null;
        }

        // fall back to the built-in icons when the user has none
        if (icons == null || icons.isEmpty()) {
            icons = Category.Companion.allStyles();
        }

        boolean deleteVisible;
        // Delete is shown only with two or more icons; a single icon hides it.
        if (icons.size() > 1) {
            deleteVisible = true;
        } else {
            deleteVisible = false;
        }

        fragment.deleteIconVisible = deleteVisible;
        IconAdapter adapter = fragment.iconAdapter;
        // The adapter's item list is replaced in place and then fully redrawn.
        adapter.getItems().clear();
        adapter.getItems().addAll(icons);
        adapter.notifyDataSetChanged();
        // isDirty records that the initial item was already selected, so later updates do not
        // reselect it over the user's choice.
        if (!fragment.isDirty) {
            CustomIcon initial = this.initialItem;
            adapter = fragment.iconAdapter;
            adapter.selectItem(initial, false);
            fragment.isDirty = true;
        }

        // A pending selectedIcon is applied after the initial one, so it takes precedence, and it
        // is then cleared so it applies only once.
        CustomIcon selected = fragment.selectedIcon;
        if (selected != null) {
            adapter = fragment.iconAdapter;
            adapter.selectItem(selected, false);
            fragment.selectedIcon = null;
        }
    }
}
