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
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 clears the selection, 1 adds the selected icon, 2 replaces the edited icon, 3
        // deletes it; other values throw.
        int i = this.action;
        if (i == 0) {
            ((BaseEditFragment) this.target).selectIcon(null);
        } else if (i != 1) {
            int i2 = 0;
            if (i == 2) {
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                Icon icon = baseEditFragment.nameAdapter.getSelectedName();
                TagColor tagColor = baseEditFragment.colorAdapter.getSelectedColor();
                CustomIcon customIcon = new CustomIcon(icon.toCategory().getId(), icon, tagColor);
                Button button = (Button) baseEditFragment.findCachedView(R.id.btn_save);
                // The save button's tag holds the icon being edited; without one nothing is saved.
                CustomIcon customIcon2 = (CustomIcon) button.getTag();
                if (customIcon2 != null) {
                    UserData userData = UserData.Companion.load();
                    ArrayList arrayList = new ArrayList();
                    // An empty stored list stands for the defaults, so they are copied in before
                    // the edit is applied.
                    if (userData.iconList().isEmpty()) {
                        List<CustomIcon> defaultIcons = Category.Companion.allStyles();
                        ArrayList arrayList2 = new ArrayList(defaultIcons.size());
                        for (CustomIcon customIcon3 : defaultIcons) {
                            arrayList2.add(customIcon3.toUserIconData());
                        }
                        arrayList.addAll(arrayList2);
                    } else {
                        arrayList.addAll(userData.iconList());
                    }
                    UserIconData.Companion companion = UserIconData.Companion;
                    UserIconData newIconData = companion.from(customIcon);
                    // The old entry must be in the list: indexOf returns -1 otherwise and set
                    // throws.
                    arrayList.set(arrayList.indexOf(companion.from(customIcon2)), newIconData);
                    // The icon to select is set before each save below: the store tells the
                    // editor's icon list at once, and the list selects the icon set then.
                    baseEditFragment.selectIcon(customIcon);
                    UserData.copy(userData, null, null, null, null, null, null, null, null, null, arrayList, 511).save();
                }
            } else if (i == 3) {
                BaseEditFragment baseEditFragment2 = (BaseEditFragment) this.target;
                Icon icon2 = baseEditFragment2.nameAdapter.getSelectedName();
                TagColor tagColor2 = baseEditFragment2.colorAdapter.getSelectedColor();
                String id = icon2.toCategory().getId();
                UserData userData = UserData.Companion.load();
                ArrayList arrayList = new ArrayList();
                if (userData.iconList().isEmpty()) {
                    List<CustomIcon> defaultIcons = Category.Companion.allStyles();
                    ArrayList arrayList2 = new ArrayList(defaultIcons.size());
                    for (CustomIcon customIcon3 : defaultIcons) {
                        arrayList2.add(customIcon3.toUserIconData());
                    }
                    arrayList.addAll(arrayList2);
                } else {
                    arrayList.addAll(userData.iconList());
                }
                // At least one icon is always kept; with only one left, deleting does nothing.
                if (arrayList.size() > 1) {
                    // Matched by category id, icon code and colour id; with no match the list is
                    // not saved.
                    int indexOf = arrayList.indexOf(new UserIconData(id, icon2.getCode(), tagColor2.getId()));
                    if (indexOf >= 0) {
                        arrayList.remove(indexOf);
                        // Selects the entry before the removed one, or the first: removing index 3
                        // selects 2, removing index 0 or 1 selects 0.
                        int i3 = indexOf - 1;
                        if (i3 > 0) {
                            i2 = i3;
                        }
                        // Clamped to the last index; the list holds at least one entry after
                        // removal.
                        UserIconData userIconData = (UserIconData) arrayList.get(i2 >= arrayList.size() ? arrayList.size() - 1 : i2);
                        baseEditFragment2.selectIcon(userIconData.toCustomIcon());
                        UserData.copy(userData, null, null, null, null, null, null, null, null, null, arrayList, 511).save();
                    }
                }
            } else {
                throw null;
            }
        } else {
            BaseEditFragment baseEditFragment5 = (BaseEditFragment) this.target;
            Icon icon3 = baseEditFragment5.nameAdapter.getSelectedName();
            TagColor tagColor3 = baseEditFragment5.colorAdapter.getSelectedColor();
            CustomIcon customIcon4 = new CustomIcon(icon3.toCategory().getId(), icon3, tagColor3);
            UserData userData3 = UserData.Companion.load();
            ArrayList arrayList3 = new ArrayList();
            // An empty stored list is replaced by the defaults so they are kept when the new icon
            // is appended.
            if (userData3.iconList().isEmpty()) {
                List<CustomIcon> defaultIcons4 = Category.Companion.allStyles();
                ArrayList arrayList4 = new ArrayList(defaultIcons4.size());
                for (CustomIcon customIcon5 : defaultIcons4) {
                    arrayList4.add(customIcon5.toUserIconData());
                }
                arrayList3.addAll(arrayList4);
            } else {
                arrayList3.addAll(userData3.iconList());
            }
            // Appended at the end; duplicates are not checked.
            arrayList3.add(UserIconData.Companion.from(customIcon4));
            baseEditFragment5.selectIcon(customIcon4);
            UserData.copy(userData3, null, null, null, null, null, null, null, null, null, arrayList3, 511).save();
        }
    }
}
