/*
 * Bottom-sheet style dialog base: it applies a no-title style in onCreate, and on every start it
 * sizes the window to full width and content height, pins it to the bottom edge and lightly dims
 * what is behind it.
 */
package com.torritor.time.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public abstract class BottomDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog reads getTheme to build the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017378);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Each step is guarded because getDialog is null when the fragment is not shown as a
        // dialog; with no window nothing is changed.
        WindowManager.LayoutParams lp = null;
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (lp != null) {
            lp.dimAmount = 0.1F;
        }
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            // Writing the attributes back is what makes the window apply the new size, dim and
            // gravity.
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        // Together with the call in the superclass, this runs onViewReleased twice per view
        // destruction, so overrides must tolerate repeat calls.
        super.onDestroyView();
        onViewReleased();
    }

    @Override
    public void onViewReleased() {
    }
}
