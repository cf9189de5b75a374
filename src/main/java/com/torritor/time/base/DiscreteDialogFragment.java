/*
 * Full-screen dialog base that animates two panels supplied by subclasses: on start the top one
 * slides down from above and the bottom one up from below, both fading in, and on exit the
 * reverse. onStart sizes the window with a transparent status bar, installs a back-key handler,
 * and then starts the enter animation. Both the back key and dismissWithAnimation play the exit
 * animation and dismiss the fragment once exitDuration has passed. The isExiting flag, shared
 * between dismissWithAnimation and its delayed task, stops repeated back presses from restarting
 * the exit.
 */
package com.torritor.time.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.DialogFragment;

public abstract class DiscreteDialogFragment extends BaseDialogFragment {

    /**
     * True from the start of an exit animation until the delayed dismissal runs.
     */
    public boolean isExiting;
    /**
     * Both durations are 300 ms. animateWithFade picks one by direction, and exitDuration also
     * sets the dismissal delay, so the dialog closes just as the panels finish leaving.
     */
    public final long enterDuration;
    public final long exitDuration;

    public DiscreteDialogFragment() {
        enterDuration = 300L;
        exitDuration = 300L;
    }

    /**
     * Uses dismissAllowingStateLoss so a dismissal that fires late, after the activity has saved
     * its state, does not throw.
     */
    public static final void dismissFragment(DiscreteDialogFragment fragment) {
        fragment.dismissAllowingStateLoss();
    }

    /**
     * May return null; every animation step skips a missing panel.
     */
    public abstract View getBottomView();

    public abstract View getTopView();

    @Override
    public void onViewReleased() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before onCreateDialog reads getTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017377);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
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
            // Unlike the bottom variant, the height is also MATCH_PARENT and the gravity is
            // CENTER, so the window covers the whole screen.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (lp != null) {
            lp.dimAmount = 0.1F;
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
        }
        if (window != null) {
            window.setAttributes(lp);
        }
        if (window != null) {
            // This flag lets the window draw the system bar backgrounds itself, which
            // setStatusBarColor needs for the transparent colour to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    boolean handled;
                    // Only the back key's ACTION_DOWN is consumed, and it starts the animated
                    // exit; every other key and action returns false and goes on to the dialog's
                    // normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        DiscreteDialogFragment.this.dismissWithAnimation();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }
        // Runs on every onStart, so the panels animate in again whenever the fragment is
        // restarted.
        slidePanelsIn();
    }

    // Slides both panels out, then dismisses once the exit animation has finished
    public void dismissWithAnimation() {
        // Keeps a second back press during the exit from restarting the animations or posting a
        // second dismissal.
        if (isExiting) {
            return;
        }
        View topView = getTopView();
        if (topView != null) {
            // The Y offset goes from 0 to -1 of the panel's own height, so the top panel moves up
            // and out while fading; the bottom panel below goes from 0 to +1 and moves down.
            topView.startAnimation(
                    animateWithFade(
                            false,
                            new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, -1.0F
                            )
                    )
            );
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            bottomView.startAnimation(
                    animateWithFade(
                            false,
                            new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 1.0F
                            )
                    )
            );
        }
        isExiting = true;
        View view = getView();
        if (view != null) {
            // Waits exitDuration (300 ms) so the fragment is removed only after the panels have
            // slid out, then clears the flag.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DiscreteDialogFragment.dismissFragment(DiscreteDialogFragment.this);
                    DiscreteDialogFragment.this.isExiting = false;
                }
            }, exitDuration);
        }
    }

    public void slidePanelsIn() {
        slideInTopPanel();
        slideInBottomPanel();
    }

    public void slideInTopPanel() {
        View topView = getTopView();
        if (topView != null) {
            // Starts one panel height above its place (fromY -1) and ends at its laid-out position
            // (0).
            topView.startAnimation(
                    animateWithFade(
                            true,
                            new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, -1.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F
                            )
                    )
            );
        }
    }

    public void slideInBottomPanel() {
        View bottomView = getBottomView();
        if (bottomView != null) {
            // Mirror of the top panel: starts one panel height below (fromY +1) and rises to 0.
            bottomView.startAnimation(
                    animateWithFade(
                            true,
                            new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F,
                                    Animation.RELATIVE_TO_SELF, 1.0F,
                                    Animation.RELATIVE_TO_SELF, 0.0F
                            )
                    )
            );
        }
    }

    /**
     * Combines the slide with a fade in the same direction into one set that shares the decelerate
     * interpolator and one duration. For example, visible=true gives alpha 0 to 1 over
     * enterDuration (300 ms).
     */
    public final Animation animateWithFade(boolean visible, Animation animation) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        set.addAnimation(
                visible
                        ? new AlphaAnimation(0.0F, 1.0F)
                        : new AlphaAnimation(1.0F, 0.0F)
        );
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(
                visible
                        ? enterDuration
                        : exitDuration
        );
        // fillAfter keeps the last frame, so exited panels stay hidden until the dialog is gone
        // instead of snapping back into place.
        set.setFillAfter(true);
        return set;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewReleased();
    }
}
