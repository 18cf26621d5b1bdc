/*
 * Holds typed references to the sixteen child views of the new-task card layout, whose root is a
 * LinearLayout, so a screen or list holder can fill and wire them without repeated lookups. Both
 * inflate overloads inflate card_new_task and hand the result to bind. bind is the single place
 * that finds the children and checks them: it walks the ids in a fixed sequence and either returns
 * a fully populated binding or throws NullPointerException naming the first missing id. The
 * binding itself only stores the views and sets no text, listeners or visibility.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class CardNewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout abcd;

  @NonNull
  public final CardView cardForNewTask;

  @NonNull
  public final TextView checkTaskRemarks;

  @NonNull
  public final ImageView checkTaskRemarksImage;

  @NonNull
  public final ImageView checkedByImage;

  @NonNull
  public final TextView checkedByText;

  @NonNull
  public final ImageView doneByImage;

  @NonNull
  public final TextView doneByText;

  @NonNull
  public final ImageButton imageInfo;

  @NonNull
  public final ImageView imagePending;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final Button taskDoneCheck;

  @NonNull
  public final TextView taskDoneRemarks;

  @NonNull
  public final ImageView taskDoneRemarksImage;

  @NonNull
  public final Button taskNotDoneCheck;

  /**
   * Private so that the only path to an instance is bind, which guarantees none of the seventeen
   * arguments is null.
   */
  private CardNewTaskBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout abcd,
      @NonNull CardView cardForNewTask, @NonNull TextView checkTaskRemarks,
      @NonNull ImageView checkTaskRemarksImage, @NonNull ImageView checkedByImage,
      @NonNull TextView checkedByText, @NonNull ImageView doneByImage,
      @NonNull TextView doneByText, @NonNull ImageButton imageInfo, @NonNull ImageView imagePending,
      @NonNull TextView nameText, @NonNull TextView pendingText, @NonNull Button taskDoneCheck,
      @NonNull TextView taskDoneRemarks, @NonNull ImageView taskDoneRemarksImage,
      @NonNull Button taskNotDoneCheck) {
    this.rootView = rootView;
    this.abcd = abcd;
    this.cardForNewTask = cardForNewTask;
    this.checkTaskRemarks = checkTaskRemarks;
    this.checkTaskRemarksImage = checkTaskRemarksImage;
    this.checkedByImage = checkedByImage;
    this.checkedByText = checkedByText;
    this.doneByImage = doneByImage;
    this.doneByText = doneByText;
    this.imageInfo = imageInfo;
    this.imagePending = imagePending;
    this.nameText = nameText;
    this.pendingText = pendingText;
    this.taskDoneCheck = taskDoneCheck;
    this.taskDoneRemarks = taskDoneRemarks;
    this.taskDoneRemarksImage = taskDoneRemarksImage;
    this.taskNotDoneCheck = taskNotDoneCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Attach this view to display the card; each public field refers to a descendant of it.
    return rootView;
  }

  @NonNull
  public static CardNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which suits callers that attach the
    // root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value equal to the inflated root even when a parent is given;
    // the parent only provides LayoutParams for that root.
    View root = inflater.inflate(R.layout.card_new_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and its descendants; id is set before each search, so a break
    // leaves it pointing at the missing view. For example, if the first eight views are found and
    // imageInfo is not, id equals R.id.imageInfo and no later lookup runs.
    missingId: {
      id = R.id.abcd;
      RelativeLayout abcd = rootView.findViewById(id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.cardForNewTask;
      CardView cardForNewTask = rootView.findViewById(id);
      if (cardForNewTask == null) {
        break missingId;
      }

      id = R.id.checkTask_remarks;
      TextView checkTaskRemarks = rootView.findViewById(id);
      if (checkTaskRemarks == null) {
        break missingId;
      }

      id = R.id.checkTask_remarks_image;
      ImageView checkTaskRemarksImage = rootView.findViewById(id);
      if (checkTaskRemarksImage == null) {
        break missingId;
      }

      id = R.id.checkedByImage;
      ImageView checkedByImage = rootView.findViewById(id);
      if (checkedByImage == null) {
        break missingId;
      }

      id = R.id.checkedByText;
      TextView checkedByText = rootView.findViewById(id);
      if (checkedByText == null) {
        break missingId;
      }

      id = R.id.doneByImage;
      ImageView doneByImage = rootView.findViewById(id);
      if (doneByImage == null) {
        break missingId;
      }

      id = R.id.doneByText;
      TextView doneByText = rootView.findViewById(id);
      if (doneByText == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      // findViewById returns the type it is assigned to; if a view with this id exists but is not
      // an ImageButton, the assignment throws ClassCastException instead of breaking out.
      ImageButton imageInfo = rootView.findViewById(id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.image_pending;
      ImageView imagePending = rootView.findViewById(id);
      if (imagePending == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pending_text;
      TextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.taskDone_check;
      Button taskDoneCheck = rootView.findViewById(id);
      if (taskDoneCheck == null) {
        break missingId;
      }

      id = R.id.taskDone_remarks;
      TextView taskDoneRemarks = rootView.findViewById(id);
      if (taskDoneRemarks == null) {
        break missingId;
      }

      id = R.id.taskDone_remarks_image;
      ImageView taskDoneRemarksImage = rootView.findViewById(id);
      if (taskDoneRemarksImage == null) {
        break missingId;
      }

      id = R.id.taskNotDone_check;
      Button taskNotDoneCheck = rootView.findViewById(id);
      if (taskNotDoneCheck == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new CardNewTaskBinding((LinearLayout) rootView, abcd, cardForNewTask, checkTaskRemarks,
          checkTaskRemarksImage, checkedByImage, checkedByText, doneByImage, doneByText, imageInfo,
          imagePending, nameText, pendingText, taskDoneCheck, taskDoneRemarks, taskDoneRemarksImage,
          taskNotDoneCheck);
    }
    // Only reached by a break; the resource name, not the raw integer, goes into the message so
    // the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
