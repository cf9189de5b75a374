/*
 * Binds the time progress widget layout to typed fields: a LinearLayout root, a progress bar,
 * percent and title text views, and five tab text views for day, life, month, week and year.
 * inflate builds the layout unattached, optionally adds it to a parent, and calls bind on the
 * root. bind finds the eight children by id in order and throws at the first absent one. Only
 * after all are found does it cast the root into container, so a missing child is reported before
 * a wrong root type.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class TimeProgressAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgressPercent;

  @NonNull
  public final TextView textProgressTitle;

  @NonNull
  public final TextView textTabDay;

  @NonNull
  public final TextView textTabLife;

  @NonNull
  public final TextView textTabMonth;

  @NonNull
  public final TextView textTabWeek;

  @NonNull
  public final TextView textTabYear;

  /**
   * container is the same object as rootView. It is declared last because bind fills it after the
   * child lookups.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The seven TextView parameters in a row must keep the order bind passes them in, since a swap
   * would compile but bind the wrong tabs.
   */
  private TimeProgressAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textProgressPercent,
      @NonNull TextView textProgressTitle, @NonNull TextView textTabDay,
      @NonNull TextView textTabLife, @NonNull TextView textTabMonth, @NonNull TextView textTabWeek,
      @NonNull TextView textTabYear, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textProgressPercent = textProgressPercent;
    this.textProgressTitle = textProgressTitle;
    this.textTabDay = textTabDay;
    this.textTabLife = textTabLife;
    this.textTabMonth = textTabMonth;
    this.textTabWeek = textTabWeek;
    this.textTabYear = textTabYear;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeProgressAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeProgressAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.time_progress_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeProgressAppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // progress_bar is checked first, so it is the one reported whenever it is missing, whatever
      // else is absent.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_progress_percent;
      TextView textProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textProgressPercent == null) {
        break missingId;
      }

      id = R.id.text_progress_title;
      TextView textProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTitle == null) {
        break missingId;
      }

      // The tabs are checked as day, life, month, week, year. If text_tab_life and text_tab_week
      // are both missing, text_tab_life is reported.
      id = R.id.text_tab_day;
      TextView textTabDay = ViewBindings.findChildViewById(rootView, id);
      if (textTabDay == null) {
        break missingId;
      }

      id = R.id.text_tab_life;
      TextView textTabLife = ViewBindings.findChildViewById(rootView, id);
      if (textTabLife == null) {
        break missingId;
      }

      id = R.id.text_tab_month;
      TextView textTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (textTabMonth == null) {
        break missingId;
      }

      id = R.id.text_tab_week;
      TextView textTabWeek = ViewBindings.findChildViewById(rootView, id);
      if (textTabWeek == null) {
        break missingId;
      }

      id = R.id.text_tab_year;
      TextView textTabYear = ViewBindings.findChildViewById(rootView, id);
      if (textTabYear == null) {
        break missingId;
      }

      // Unlike the other widget bindings, the root cast comes after the lookups. A root that is
      // not a LinearLayout is therefore found only once every child exists.
      LinearLayout container = (LinearLayout) rootView;

      return new TimeProgressAppWidgetBinding((LinearLayout) rootView, progressBar,
          textProgressPercent, textProgressTitle, textTabDay, textTabLife, textTabMonth,
          textTabWeek, textTabYear, container);
    }
    // id still holds the last assigned value, so the message names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
