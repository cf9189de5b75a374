/*
 * Places BaseDialogFragment dialogs along the bottom of the screen at full width and content
 * height, with a light dim, using the title-less BottomFragment style. The window attributes are
 * set in onStart, after the window exists.
 */
package app.time.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A bottom sheet dialog.
 */
public abstract class BottomDialogFragment extends BaseDialogFragment {
    public BottomDialogFragment() {
        super();
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog first, so its window is available to the code below.
        super.onStart();

        // Each step skips itself when there is no dialog or no window, so a fragment without a
        // dialog leaves the window alone.
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }

        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }

        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            // 0.1 darkens whatever lies behind the dialog by 10 percent.
            layoutParams.dimAmount = 0.1f;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run here, before onCreateDialog builds the dialog, or the style has no
        // effect.
        this.setStyle(STYLE_NO_TITLE, com.torritor.time.R.style.BottomFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BaseDialogFragment.onDestroyView already calls clearViewCache, so it runs twice here,
        // and overrides must allow repeat calls.
        clearViewCache();
    }
}
