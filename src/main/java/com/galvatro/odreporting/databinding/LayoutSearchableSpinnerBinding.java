/*
 * Gives typed access to the search panel of a searchable spinner: a title, a search field, a
 * results list, a separator and the ok, clear and cancel text views, all inside a RelativeLayout
 * root. The inflate overloads create the view tree from R.layout.layout_searchable_spinner and
 * pass its root to bind. bind looks up each view by id and throws if any is missing, so a binding
 * is never built with a null field. Callers can also bind a tree inflated elsewhere, as long as
 * its root is a RelativeLayout.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Binding for the search layout of a searchable spinner.
 */
public final class LayoutSearchableSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RelativeLayout found by the btn_layout_search id.
   */
  @NonNull
  public final RelativeLayout btnLayoutSearch;

  /**
   * Button to perform cancel click operation.
   */
  @NonNull
  public final TextView btnSearchCancel;

  /**
   * Button to perform clear operation.
   */
  @NonNull
  public final TextView btnSearchClear;

  /**
   * Button to perform ok click operation.
   */
  @NonNull
  public final TextView btnSearchOk;

  /**
   * Edit text for entering keyword for search operation.
   */
  @NonNull
  public final EditText etSearchField;

  /**
   * Recycler view to show search results.
   */
  @NonNull
  public final RecyclerView recyclerSearch;

  /**
   * TextView which specifies title for searchable window.
   */
  @NonNull
  public final TextView tvSearchTitle;

  /**
   * View for separator.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private so that only bind creates instances, after every view has been found.
   */
  private LayoutSearchableSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnLayoutSearch, @NonNull TextView btnSearchCancel,
      @NonNull TextView btnSearchClear, @NonNull TextView btnSearchOk,
      @NonNull EditText etSearchField, @NonNull RecyclerView recyclerSearch,
      @NonNull TextView tvSearchTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnLayoutSearch = btnLayoutSearch;
    this.btnSearchCancel = btnSearchCancel;
    this.btnSearchClear = btnSearchClear;
    this.btnSearchOk = btnSearchOk;
    this.etSearchField = etSearchField;
    this.recyclerSearch = recyclerSearch;
    this.tvSearchTitle = tvSearchTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of the inflated layout is returned, not the parent.
    View root = inflater.inflate(R.layout.layout_searchable_spinner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchableSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in the order below, so with several views missing only the earliest is reported;
    // with btn_search_clear and recycler_search both absent, the message names btn_search_clear.
    missingId: {
      id = R.id.btn_layout_search;
      RelativeLayout btnLayoutSearch = rootView.findViewById(id);
      if (btnLayoutSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_cancel;
      TextView btnSearchCancel = rootView.findViewById(id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.btn_search_clear;
      TextView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.btn_search_ok;
      TextView btnSearchOk = rootView.findViewById(id);
      if (btnSearchOk == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      EditText etSearchField = rootView.findViewById(id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = rootView.findViewById(id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new LayoutSearchableSpinnerBinding((RelativeLayout) rootView, btnLayoutSearch,
          btnSearchCancel, btnSearchClear, btnSearchOk, etSearchField, recyclerSearch,
          tvSearchTitle, viewSeparator);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the missing view's resource name in the message of this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
