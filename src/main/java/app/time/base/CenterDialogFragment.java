/*
 * Full-screen dialogs whose top and bottom views slide in from the screen edges and back out while
 * fading. onStart sizes the window to the whole screen, makes the status bar transparent, routes
 * the back key to dismiss and starts the enter animation. dismiss plays the exit animation, sets
 * dismissing, and calls dismissAllowingStateLoss after exitDuration; calls made in between are
 * ignored. Subclasses supply the two views, and a null view simply skips its animation.
 */
package app.time.base;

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

public abstract class CenterDialogFragment extends BaseDialogFragment {
    public static final int FLAG_NONE = 0;
    /**
     * True from the start of the exit animation until the delayed dismissal runs, and it blocks a
     * second exit while set.
     */
    public boolean dismissing;
    /**
     * Both durations are in milliseconds and set the length of the enter and exit AnimationSet.
     */
    public final long enterDuration = 300;
    public final long exitDuration = 300;

    @Override
    public void onStart() {
        super.onStart();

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
            // MATCH_PARENT in both directions makes the window cover the screen, so the child
            // views position themselves inside it.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.dimAmount = 0.1f;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }

        if (window != null) {
            // setStatusBarColor only takes effect while this flag is set, so the flag is added
            // first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        Dialog onKeyDialog = getDialog();
        if (onKeyDialog != null) {
            onKeyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    // Only ACTION_DOWN calls dismiss, so one press runs the exit once. Returning
                    // true consumes that event, and the dialog does not handle it itself.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                            CenterDialogFragment.this.dismiss();
                            handled = true;
                        }
                    }
                    return handled;
                }
            });
        }

        // Runs on every onStart, so the entrance replays when the dialog comes back into view.
        this.animateIn();
    }

    @Override
    public void dismiss() {
        if (!dismissing) {
            View top = getTopView();
            if (top != null) {
                // RELATIVE_TO_SELF with y going from 0 to -1 moves the top view up by its own
                // height; the bottom view uses +1 and moves down.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
                top.startAnimation(wrapAnimation(false, animation));
            }
            View bottom = getBottomView();
            if (bottom != null) {
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                bottom.startAnimation(wrapAnimation(false, animation));
            }
            dismissing = true;

            // With no view, nothing is posted and dismissing stays true. Otherwise the real
            // dismissal waits exitDuration, so the exit animation finishes first.
            View view = getView();
            if (view != null) {
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The state-loss variant is used because this delayed callback may run
                        // after the state has been saved.
                        CenterDialogFragment.super.dismissAllowingStateLoss();
                        CenterDialogFragment.this.dismissing = false;
                    }
                }, exitDuration);
            }
        }
    }

    /**
     * May return null, and then no top animation runs.
     */
    public abstract View getTopView();

    public abstract View getBottomView();

    @Override
    public void clearViewCache() {
    }

    public void animateIn() {
        slideInFromTop();
        slideInFromBottom();
    }

    public void slideInFromTop() {
        View top = getTopView();
        if (top != null) {
            // y goes from -1 to 0, so the view starts one of its own heights above its place and
            // lands in position.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
            top.startAnimation(wrapAnimation(true, animation));
        }
    }

    public void slideInFromBottom() {
        View bottom = getBottomView();
        if (bottom != null) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            bottom.startAnimation(wrapAnimation(true, animation));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setStyle(STYLE_NO_TITLE, com.torritor.time.R.style.FullscreenFragment);
    }

    public final Animation wrapAnimation(boolean enter, Animation animation) {
        // Passing true makes the set share its interpolator, so the decelerate curve drives both
        // the slide and the fade.
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(animation);
        Animation alpha;
        if (enter) {
            alpha = new AlphaAnimation(0.0f, 1f);
        } else {
            alpha = new AlphaAnimation(1f, 0.0f);
        }
        animationSet.addAnimation(alpha);

        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(enter ? enterDuration : exitDuration);

        // Keeps the end state afterwards, so exited views stay hidden off-position and entered
        // views stay in place.
        animationSet.setFillAfter(true);

        return animationSet;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BaseDialogFragment.onDestroyView already calls clearViewCache, so overrides here run
        // twice per destroy.
        clearViewCache();
    }
}
