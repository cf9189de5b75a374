/*
 * Click handler for BaseEditFragment: action 0 cancels the fragment's dialog, action 1 flips the
 * remind flag and action 2 flips the top flag. Each toggle then shows a short toast with the
 * matching string resource and updates the matching icon with the new value.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.torritor.time.R;

import app.icon.edit.BaseEditFragment;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToggleClickListener(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        String str;
        // Codes other than 0 to 2 reach throw null.
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                // The flag is flipped first, so the toast and the icon show the new state: if
                // remindOn was false, open_remind is shown and updateRemindIcon(true) is called.
                baseEditFragment.remindOn = !baseEditFragment.remindOn;
                if (baseEditFragment.remindOn) {
                    str = baseEditFragment.getString(R.string.open_remind);
                } else {
                    str = baseEditFragment.getString(R.string.close_remind);
                }
                Toast.makeText(baseEditFragment.getContext(), str, Toast.LENGTH_SHORT).show();
                baseEditFragment.updateRemindIcon(baseEditFragment.remindOn);
            } else if (i == 2) {
                BaseEditFragment baseEditFragment = (BaseEditFragment) this.target;
                // The same pattern applies to topOn: true after the flip shows toped, false shows
                // untoped.
                baseEditFragment.topOn = !baseEditFragment.topOn;
                if (baseEditFragment.topOn) {
                    str = baseEditFragment.getString(R.string.toped);
                } else {
                    str = baseEditFragment.getString(R.string.untoped);
                }
                Toast.makeText(baseEditFragment.getContext(), str, Toast.LENGTH_SHORT).show();
                baseEditFragment.updateTopIcon(baseEditFragment.topOn);
            } else {
                throw null;
            }
        } else {
            ((BaseEditFragment) this.target).getDialog().cancel();
        }
    }
}
