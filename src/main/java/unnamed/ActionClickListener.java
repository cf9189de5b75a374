/*
 * Click handler for an icon editor whose action code picks one of four behaviours on a
 * BaseEditFragment: 0 clears the selection, 1 adds a new icon built from the selected name and
 * color, 2 replaces the icon held in the save button's tag with that new icon, and 3 removes the
 * icon matching the selection. Actions 1 to 3 start from the stored icon list, or from
 * Category.Companion.allStyles() converted to UserIconData when it is empty, select an icon, and
 * save a copy of the user data carrying the new list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.torritor.time.R;
import com.torritor.time.data.user.UserData;
import com.torritor.time.data.user.UserIconData;

import app.icon.edit.BaseEditFragment;
import app.icon.edit.CustomIcon;
import app.model.Category;
import app.model.Icon;
import app.model.TagColor;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; in every branch target is cast to BaseEditFragment.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            ((BaseEditFragment) this.target).selectIcon(null);
        } else if (i != 1) {
            // i2 is the index selected after a removal in action 3; it stays 0 unless the removed
            // index was 2 or more.
            int i2 = 0;
            if (i == 2) {
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                Icon icon = baseEditFragment.nameAdapter.getSelectedName();
                TagColor tagColor = baseEditFragment.colorAdapter.getSelectedColor();
                // The new icon's category id comes from the category of the selected name.
                CustomIcon newIcon = new CustomIcon(icon.toCategory().getId(), icon, tagColor);
                Button button = (Button) baseEditFragment.findCachedView(R.id.btn_save);
                // Without a tagged old icon nothing is replaced, selected or saved.
                CustomIcon oldIcon = (CustomIcon) button.getTag();
                if (oldIcon != null) {
                    UserData userData = UserData.Companion.load();
                    ArrayList iconDataList = new ArrayList();
                    // An empty stored list is replaced by all default styles, so the edit works on
                    // a full list.
                    if (userData.iconList().isEmpty()) {
                        List<CustomIcon> defaultIcons = Category.Companion.allStyles();
                        ArrayList defaultIconData = new ArrayList(defaultIcons.size());
                        for (CustomIcon defaultIcon : defaultIcons) {
                            defaultIconData.add(defaultIcon.toUserIconData());
                        }
                        iconDataList.addAll(defaultIconData);
                    } else {
                        iconDataList.addAll(userData.iconList());
                    }
                    UserIconData.Companion companion = UserIconData.Companion;
                    UserIconData newIconData = companion.from(newIcon);
                    // The old icon is found through UserIconData equality; if it is absent,
                    // indexOf gives -1 and set throws IndexOutOfBoundsException.
                    iconDataList.set(iconDataList.indexOf(companion.from(oldIcon)), newIconData);
                    // The icon to select is set before each save below: the store tells the
                    // editor's icon list at once, and the list selects the icon set then.
                    baseEditFragment.selectIcon(newIcon);
                    // Only the icon list is passed to copy; every other data argument is null.
                    UserData.copy(userData, null, null, null, null, null, null, null, null, null, iconDataList, 511).save();
                }
            } else if (i == 3) {
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                Icon icon = baseEditFragment.nameAdapter.getSelectedName();
                TagColor tagColor = baseEditFragment.colorAdapter.getSelectedColor();
                String id = icon.toCategory().getId();
                UserData userData = UserData.Companion.load();
                ArrayList iconDataList = new ArrayList();
                if (userData.iconList().isEmpty()) {
                    List<CustomIcon> defaultIcons = Category.Companion.allStyles();
                    ArrayList defaultIconData = new ArrayList(defaultIcons.size());
                    for (CustomIcon defaultIcon : defaultIcons) {
                        defaultIconData.add(defaultIcon.toUserIconData());
                    }
                    iconDataList.addAll(defaultIconData);
                } else {
                    iconDataList.addAll(userData.iconList());
                }
                // The last remaining icon is never removed: with one icon or fewer the click does
                // nothing.
                if (iconDataList.size() > 1) {
                    // The icon to remove is matched by category id, icon code and color id, all
                    // taken from the current selection.
                    int indexOf = iconDataList.indexOf(new UserIconData(id, icon.getCode(), tagColor.getId()));
                    if (indexOf >= 0) {
                        iconDataList.remove(indexOf);
                        int i3 = indexOf - 1;
                        if (i3 > 0) {
                            i2 = i3;
                        }
                        // Example: removing index 3 of five icons leaves four and selects index 2;
                        // removing index 0 or 1 selects the new index 0.
                        UserIconData userIconData = (UserIconData) iconDataList.get(i2 >= iconDataList.size() ? iconDataList.size() - 1 : i2);
                        baseEditFragment.selectIcon(userIconData.toCustomIcon());
                        UserData.copy(userData, null, null, null, null, null, null, null, null, null, iconDataList, 511).save();
                    }
                }
            } else {
                throw null;
            }
        } else {
            BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
            Icon icon = baseEditFragment.nameAdapter.getSelectedName();
            TagColor tagColor = baseEditFragment.colorAdapter.getSelectedColor();
            CustomIcon newIcon = new CustomIcon(icon.toCategory().getId(), icon, tagColor);
            UserData userData = UserData.Companion.load();
            ArrayList iconDataList = new ArrayList();
            if (userData.iconList().isEmpty()) {
                List<CustomIcon> defaultIcons = Category.Companion.allStyles();
                ArrayList defaultIconData = new ArrayList(defaultIcons.size());
                for (CustomIcon defaultIcon : defaultIcons) {
                    defaultIconData.add(defaultIcon.toUserIconData());
                }
                iconDataList.addAll(defaultIconData);
            } else {
                iconDataList.addAll(userData.iconList());
            }
            // Action 1 appends the new icon at the end of the list without checking for
            // duplicates.
            iconDataList.add(UserIconData.Companion.from(newIcon));
            // As in action 2, the selection is made before the save.
            baseEditFragment.selectIcon(newIcon);
            UserData.copy(userData, null, null, null, null, null, null, null, null, null, iconDataList, 511).save();
        }
    }
}
