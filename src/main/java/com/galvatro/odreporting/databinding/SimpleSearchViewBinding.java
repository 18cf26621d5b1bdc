/*
 * Wraps the simple_search_view layout, whose root is itself a TextView, so the binding exposes
 * that one view both as its root and as searchText.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class SimpleSearchViewBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   @NonNull
   public final TextView searchText;

   private SimpleSearchViewBinding(@NonNull TextView rootView, @NonNull TextView searchText) {
     this.rootView = rootView;
     this.searchText = searchText;
   }

   @Override
   @NonNull
   public TextView getRoot() {
     return rootView;
   }

   @NonNull
   public static SimpleSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SimpleSearchViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so bind gets the inflated TextView, not the parent; when
     // attachToParent is true the parent must be non-null.
     View root = inflater.inflate(R.layout.simple_search_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SimpleSearchViewBinding bind(@NonNull View rootView) {
     // No child lookup is needed, so the only check is on rootView itself; a null throws
     // NullPointerException with the message rootView.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     TextView searchText = (TextView) rootView;

     return new SimpleSearchViewBinding((TextView) rootView, searchText);
   }
 }
