/*
 * Handles icon picks on the edit page by applying the icon's color to the page's circle and
 * buttons. It also gates the premium custom-icon entry on VIP status. category decides whether
 * Life-specific hints are shown for birthday and like icons.
 */
package app.icon.edit;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.billing2.VipManager;
import app.model.TimeSpan;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torritor.time.R;
import com.torritor.time.widget.CircleView;

import kotlin.jvm.internal.Intrinsics;

public final class IconSelectionListener implements IconSelectionCallback {
    public final BaseEditFragment fragment;
    public final TimeSpan category;
    public IconSelectionListener(BaseEditFragment fragment, TimeSpan
            category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onPremiumIconClick() {
        // VIP users get the normal custom icon applied at once. Others see a dialog whose positive
        // button opens the custom-icon settings and whose negative button only dismisses it.
        if (VipManager.instance.isVip()) {
            BaseEditFragment.updateButtons(fragment, CustomIcon.Companion.normal(), false);
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme);
            String title = fragment.getString(R.string.custom_icon_vip_title);
            builder.setTitle(title);
            builder.setMessage("👑👑👑");
            builder.setPositiveButton(fragment.getString(R.string.learn_more),
                    new OpenCustomIconSettingsListener(fragment));
            builder.setNegativeButton(fragment.getString(R.string.cancel), null);
            builder.show();
        }



    }
    @Override
    public void onIconSelected(CustomIcon item, boolean selected,
                               boolean fromRecyclerView) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            boolean applySelection = true;
            // A VIP selection coming from the list hands the whole update to updateButtons; every
            // other case, including deselection, recolors the page below.
            if (fromRecyclerView && selected && VipManager.instance.isVip()) {
                BaseEditFragment.updateButtons(fragment, item, applySelection);
            } else {

                // The icon color is stored as a tag on the remind, top and calendar-switch buttons
                // before the remind and top icons are refreshed with their current on/off state.
                int color = item.getIconColor().getColor();
                CircleView circleView = (CircleView) fragment.findCachedView(R.id.circle_view);
                if (circleView != null) {
                    circleView.setFullColor(color);
                }

                ImageView imageButton = (ImageView) fragment.findCachedView(R.id.img_btn_remind);
                if (imageButton != null) {
                    imageButton.setTag(color);
                }

                imageButton = (ImageView) fragment.findCachedView(R.id.img_btn_top);
                if (imageButton != null) {
                    imageButton.setTag(color);
                }

                TextView switchButton = (TextView) fragment.findCachedView(R.id.btn_switch_calender);
                if (switchButton != null) {
                    switchButton.setTag(color);
                }

                fragment.updateRemindIcon(fragment.remindOn);
                fragment.updateTopIcon(fragment.topOn);

                // The calendar-switch button is looked up again so it is restyled to the current
                // isChineseCal value after its color tag changed.
                TextView calendarButton = (TextView) fragment.findCachedView(R.id.btn_switch_calender);
                boolean enabled = fragment.isChineseCal;
                fragment.setSelectedStyle(calendarButton, enabled);
                // Hints appear only for Life cards while an item is being selected; an icon that
                // is both a birthday and a like icon shows both toasts.
                if (category == TimeSpan.Life && selected) {
                    String hint;
                    if (item.isBirthday()) {
                        hint = fragment.getString(R.string.birthday_icon_select_hint);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.birthday_icon_select_hint)");
                        Toast.makeText(fragment.requireContext(), hint, Toast.LENGTH_SHORT).show();
                    }

                    if (item.isLike()) {
                        hint = fragment.getString(R.string.like_icon_select_hint);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.like_icon_select_hint)");
                        Toast.makeText(fragment.requireContext(), hint, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }
}
