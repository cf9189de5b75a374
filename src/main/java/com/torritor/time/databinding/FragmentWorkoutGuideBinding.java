/*
 * Binds the workout guide layout to typed fields: its ConstraintLayout root, a "no workout" text
 * view, a done image button, title and subtitle text views, and two number pickers. inflate builds
 * the layout without attaching it, optionally adds it to a parent, then hands the root to bind.
 * bind finds each child by id below the root in a fixed order and throws on the first absent one,
 * so a returned binding never holds a missing view.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.time.R;

/**
 * All six child fields are public and final, and getRoot exposes the private root, so callers
 * reach every view without searching again.
 */
public final class FragmentWorkoutGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoWorkout;

  @NonNull
  public final ImageView imgBtnDone;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final NumberPickerView timePicker;

  @NonNull
  public final NumberPickerView weekPicker;

  private FragmentWorkoutGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoWorkout, @NonNull ImageView imgBtnDone,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull NumberPickerView timePicker, @NonNull NumberPickerView weekPicker) {
    this.rootView = rootView;
    this.btnNoWorkout = btnNoWorkout;
    this.imgBtnDone = imgBtnDone;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.timePicker = timePicker;
    this.weekPicker = weekPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not converted into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root rather than the parent, which
    // is what bind must receive. If attachToParent is true, parent must not be null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_workout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // The id variable is assigned before every lookup so that a break carries the id of the view
    // that failed.
    missingId: {
      id = R.id.btn_no_workout;
      TextView btnNoWorkout = ViewBindings.findChildViewById(rootView, id);
      if (btnNoWorkout == null) {
        break missingId;
      }

      id = R.id.img_btn_done;
      ImageView imgBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDone == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.time_picker;
      // The lookup result is cast to the declared type by assignment. A view with this id but of
      // another class throws ClassCastException rather than breaking out.
      NumberPickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.week_picker;
      // week_picker is checked last, so it is reported only when the five views before it were all
      // found.
      NumberPickerView weekPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekPicker == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and is reached only after all six lookups
      // succeed.
      return new FragmentWorkoutGuideBinding((ConstraintLayout) rootView, btnNoWorkout, imgBtnDone,
          textSubtitle, textTitle, timePicker, weekPicker);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
