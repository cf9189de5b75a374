/*
 * Binds the view_edit_view layout, a LinearLayout root with eleven child views: action image
 * buttons, a circle view, an icon list, a title input and a pick container. Callers inflate it
 * through either inflate overload, or pass an already inflated root to bind, which looks up each
 * child in a fixed order. Ten children are required, and the first missing one ends the search
 * with an exception that names it. Only strongRemindIcon may be absent, in which case it is left
 * null, so code that uses that field must check it.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;
import com.torritor.time.widget.CircleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout doneButton;

  @NonNull
  public final TextView switchCalendarButton;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final ImageView remindButton;

  @NonNull
  public final ImageView topButton;

  /**
   * The only nullable child; bind checks every other field for null before the constructor runs.
   */
  @Nullable
  public final ImageView strongRemindIcon;

  @NonNull
  public final FrameLayout pickContainer;

  @NonNull
  public final EditText titleInput;

  private ViewEditViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout doneButton,
      @NonNull TextView switchCalendarButton, @NonNull CircleView circleView,
      @NonNull RecyclerView iconRecyclerView, @NonNull ImageView deleteButton,
      @NonNull ImageView downButton, @NonNull ImageView remindButton, @NonNull ImageView topButton,
      @Nullable ImageView strongRemindIcon, @NonNull FrameLayout pickContainer,
      @NonNull EditText titleInput) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.switchCalendarButton = switchCalendarButton;
    this.circleView = circleView;
    this.iconRecyclerView = iconRecyclerView;
    this.deleteButton = deleteButton;
    this.downButton = downButton;
    this.remindButton = remindButton;
    this.topButton = topButton;
    this.strongRemindIcon = strongRemindIcon;
    this.pickContainer = pickContainer;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_view, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both btn_done and text_input_title are
    // missing, the message names btn_done, because its check breaks first.
    missingId: {
      id = R.id.btn_done;
      FrameLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.btn_switch_calender;
      TextView switchCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCalendarButton == null) {
        break missingId;
      }

      id = R.id.circle_view;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.icon_recycler_view;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_btn_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.img_btn_down;
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.img_btn_remind;
      ImageView remindButton = ViewBindings.findChildViewById(rootView, id);
      if (remindButton == null) {
        break missingId;
      }

      id = R.id.img_btn_top;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.img_strong_remind_icon;
      // There is no null check here, and the next lookup overwrites id, so img_strong_remind_icon
      // is never the id reported as missing.
      ImageView strongRemindIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pick_container;
      FrameLayout pickContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickContainer == null) {
        break missingId;
      }

      id = R.id.text_input_title;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type; strongRemindIcon
      // may be passed in as null.
      return new ViewEditViewBinding((LinearLayout) rootView, doneButton, switchCalendarButton,
          circleView, iconRecyclerView, deleteButton, downButton, remindButton, topButton,
          strongRemindIcon, pickContainer, titleInput);
    }
    // Reached only through a break, with id naming the failed lookup; that id is turned into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists before the return above, so a failure leaves nothing partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
