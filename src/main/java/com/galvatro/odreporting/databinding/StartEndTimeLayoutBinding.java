/*
 * Binds the start_end_time_layout resource, a ConstraintLayout with four TextViews, to typed
 * fields. Both inflate overloads end in bind, which finds each view by id and returns a binding
 * only when all four are present, otherwise throwing with the name of the first missing id.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class StartEndTimeLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView tvEndTime;

   @NonNull
   public final TextView tvStartTime;

   @NonNull
   public final TextView tvStaticEnd;

   @NonNull
   public final TextView tvStaticStart;

   /**
    * Reached only from bind, once all four lookups have succeeded.
    */
   private StartEndTimeLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStaticEnd,
       @NonNull TextView tvStaticStart) {
     this.rootView = rootView;
     this.tvEndTime = tvEndTime;
     this.tvStartTime = tvStartTime;
     this.tvStaticEnd = tvStaticEnd;
     this.tvStaticStart = tvStaticStart;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static StartEndTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent, so the root is neither attached nor given parent layout params.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static StartEndTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed only for layout params; attaching happens below so that bind receives
     // the inflated root. parent must be non-null when attachToParent is true.
     View root = inflater.inflate(R.layout.start_end_time_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static StartEndTimeLayoutBinding bind(@NonNull View rootView) {
     int id;
     // id is assigned before every lookup so that on break it names the missing view; checks run
     // in the order tvEndTime, tvStartTime, tvStaticEnd, tvStaticStart and stop at the first
     // failure.
     missingId: {
       id = R.id.tvEndTime;
       TextView tvEndTime = rootView.findViewById(id);
       if (tvEndTime == null) {
         break missingId;
       }

       id = R.id.tvStartTime;
       TextView tvStartTime = rootView.findViewById(id);
       if (tvStartTime == null) {
         break missingId;
       }

       id = R.id.tvStaticEnd;
       TextView tvStaticEnd = rootView.findViewById(id);
       if (tvStaticEnd == null) {
         break missingId;
       }

       id = R.id.tvStaticStart;
       TextView tvStaticStart = rootView.findViewById(id);
       if (tvStaticStart == null) {
         break missingId;
       }

       // Casting to ConstraintLayout requires rootView to be that type, as the root inflated from
       // this layout is.
       return new StartEndTimeLayoutBinding((ConstraintLayout) rootView, tvEndTime, tvStartTime,
           tvStaticEnd, tvStaticStart);
     }
     // getResourceName turns the integer id into a readable name such as
     // com.galvatro.odreporting:id/tvStaticStart. A missing view throws rather than returning a
     // partial binding.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
