/*
 * Gives typed access to the view_more_app_header layout: a close button, a team icon, four text
 * views and a start guideline. inflate produces the tree and defers to bind, which resolves the
 * seven children by id in declaration order. It either returns a filled binding or throws naming
 * the first missing id. The binding only holds references; it sets no text or listeners.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMoreAppHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * A Guideline is a zero-size helper view, yet bind still requires it to be present like any
   * other child.
   */
  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgTeamIcon;

  @NonNull
  public final TextView textTeam;

  @NonNull
  public final TextView textTeamDesc;

  @NonNull
  public final TextView textTeamEmail;

  @NonNull
  public final TextView textTeamWebsite;

  private ViewMoreAppHeaderBinding(@NonNull FrameLayout rootLayout, @NonNull Guideline guideStart,
      @NonNull ImageView imgBtnClose, @NonNull ImageView imgTeamIcon, @NonNull TextView textTeam,
      @NonNull TextView textTeamDesc, @NonNull TextView textTeamEmail,
      @NonNull TextView textTeamWebsite) {
    this.rootLayout = rootLayout;
    this.guideStart = guideStart;
    this.imgBtnClose = imgBtnClose;
    this.imgTeamIcon = imgTeamIcon;
    this.textTeam = textTeam;
    this.textTeamDesc = textTeamDesc;
    this.textTeamEmail = textTeamEmail;
    this.textTeamWebsite = textTeamWebsite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMoreAppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreAppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // directly, while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_more_app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreAppHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried; if text_team_email is
    // missing, id equals R.id.text_team_email and the four views found before it are discarded.
    missingId: {
      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_team_icon;
      ImageView imgTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamIcon == null) {
        break missingId;
      }

      id = R.id.text_team;
      TextView textTeam = ViewBindings.findChildViewById(rootView, id);
      if (textTeam == null) {
        break missingId;
      }

      id = R.id.text_team_desc;
      TextView textTeamDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTeamDesc == null) {
        break missingId;
      }

      id = R.id.text_team_email;
      TextView textTeamEmail = ViewBindings.findChildViewById(rootView, id);
      if (textTeamEmail == null) {
        break missingId;
      }

      id = R.id.text_team_website;
      TextView textTeamWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textTeamWebsite == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-FrameLayout root throws ClassCastException here.
      return new ViewMoreAppHeaderBinding((FrameLayout) rootView, guideStart, imgBtnClose,
          imgTeamIcon, textTeam, textTeamDesc, textTeamEmail, textTeamWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
