/*
 * Binds the credit card guide layout to typed fields: its ConstraintLayout root, a "no credit
 * card" text view, a day picker, a next image button and two text views. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind. They can also call bind
 * directly on a view tree that is already inflated. bind looks up each view by id below the root
 * and throws at the first one that is absent, so any binding it returns holds all five child
 * views.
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
 * Holds view references only. Each field is set once in the private constructor, and no view is
 * looked up again after bind returns.
 */
public final class FragmentCreditCardGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoCreditCard;

  @NonNull
  public final NumberPickerView dayPicker;

  @NonNull
  public final ImageView imgBtnNext;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private FragmentCreditCardGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoCreditCard, @NonNull NumberPickerView dayPicker,
      @NonNull ImageView imgBtnNext, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNoCreditCard = btnNoCreditCard;
    this.dayPicker = dayPicker;
    this.imgBtnNext = imgBtnNext;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params,
    // so the root has none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs. With true, the inflater would return the parent instead. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_credit_card_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // The lookup order decides which id is reported. If both day_picker and text_title are absent,
    // the exception names day_picker, because it is checked first.
    missingId: {
      id = R.id.btn_no_credit_card;
      TextView btnNoCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCreditCard == null) {
        break missingId;
      }

      id = R.id.day_picker;
      NumberPickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.img_btn_next;
      ImageView imgBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNext == null) {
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

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, and only after every child has been found.
      return new FragmentCreditCardGuideBinding((ConstraintLayout) rootView, btnNoCreditCard,
          dayPicker, imgBtnNext, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
