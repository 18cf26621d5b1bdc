/*
 * Holds typed references to the twelve required views of R.layout.card_completed, whose root must
 * be a LinearLayout. Creation runs inflate, then bind, then the private constructor, and bind can
 * also be given an existing tree. Every lookup must succeed, in field order, before an instance
 * exists. The first failure ends binding with a NullPointerException naming that id. The object
 * keeps only these final references, set once.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Only bind can construct one, so holding an instance implies that all twelve views were found.
 */
public final class CardCompletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkTaskRemarks;
    @NonNull
    public final ImageView checkTaskRemarksImage;
    @NonNull
    public final ImageView checkedByImageCompleted;
    @NonNull
    public final TextView checkedByTextCompleted;
    @NonNull
    public final TextView completedText;
    @NonNull
    public final ImageView doneByImageCompleted;
    @NonNull
    public final TextView doneByTextCompleted;
    @NonNull
    public final ImageView imageCompleted;
    /**
     * Typed as ImageButton, while the other image fields accept any ImageView. A plain ImageView
     * carrying this id would therefore fail in bind.
     */
    @NonNull
    public final ImageButton imageInfoCompleted;
    @NonNull
    public final TextView nameTextCompleted;
    @NonNull
    public final TextView taskDoneRemarks;
    @NonNull
    public final ImageView taskDoneRemarksImage;

    /**
     * Plain field assignment with no checks, relying on bind having found every view.
     */
    private CardCompletedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView checkTaskRemarks, @NonNull ImageView checkTaskRemarksImage,
            @NonNull ImageView checkedByImageCompleted, @NonNull TextView checkedByTextCompleted,
            @NonNull TextView completedText, @NonNull ImageView doneByImageCompleted,
            @NonNull TextView doneByTextCompleted, @NonNull ImageView imageCompleted,
            @NonNull ImageButton imageInfoCompleted, @NonNull TextView nameTextCompleted,
            @NonNull TextView taskDoneRemarks, @NonNull ImageView taskDoneRemarksImage) {
        this.rootView = rootView;
        this.checkTaskRemarks = checkTaskRemarks;
        this.checkTaskRemarksImage = checkTaskRemarksImage;
        this.checkedByImageCompleted = checkedByImageCompleted;
        this.checkedByTextCompleted = checkedByTextCompleted;
        this.completedText = completedText;
        this.doneByImageCompleted = doneByImageCompleted;
        this.doneByTextCompleted = doneByTextCompleted;
        this.imageCompleted = imageCompleted;
        this.imageInfoCompleted = imageInfoCompleted;
        this.nameTextCompleted = nameTextCompleted;
        this.taskDoneRemarks = taskDoneRemarks;
        this.taskDoneRemarksImage = taskDoneRemarksImage;
    }

    /**
     * Returns the same LinearLayout that bind was given, so callers hold the layout root and can
     * attach it where needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is left unattached and its layout_ attributes get no parent-built
     * params.
     */
    @NonNull
    public static CardCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the bound view as the layout root. attachToParent then adds it,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.card_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCompletedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block at once, and the remaining lookups do not run.
        missingId: {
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

            id = R.id.checkedByImageCompleted;
            ImageView checkedByImageCompleted = rootView.findViewById(id);
            if (checkedByImageCompleted == null) {
                break missingId;
            }

            id = R.id.checkedByTextCompleted;
            TextView checkedByTextCompleted = rootView.findViewById(id);
            if (checkedByTextCompleted == null) {
                break missingId;
            }

            id = R.id.completed_text;
            TextView completedText = rootView.findViewById(id);
            if (completedText == null) {
                break missingId;
            }

            id = R.id.doneByImageCompleted;
            ImageView doneByImageCompleted = rootView.findViewById(id);
            if (doneByImageCompleted == null) {
                break missingId;
            }

            id = R.id.doneByTextCompleted;
            TextView doneByTextCompleted = rootView.findViewById(id);
            if (doneByTextCompleted == null) {
                break missingId;
            }

            id = R.id.image_completed;
            ImageView imageCompleted = rootView.findViewById(id);
            if (imageCompleted == null) {
                break missingId;
            }

            id = R.id.imageInfoCompleted;
            // A view with this id whose class is not an ImageButton throws ClassCastException here
            // rather than taking the break.
            ImageButton imageInfoCompleted = rootView.findViewById(id);
            if (imageInfoCompleted == null) {
                break missingId;
            }

            id = R.id.nameTextCompleted;
            TextView nameTextCompleted = rootView.findViewById(id);
            if (nameTextCompleted == null) {
                break missingId;
            }

            id = R.id.taskDone_remarks;
            TextView taskDoneRemarks = rootView.findViewById(id);
            if (taskDoneRemarks == null) {
                break missingId;
            }

            // Last check: passing it means all twelve references are non-null.
            id = R.id.taskDone_remarks_image;
            ImageView taskDoneRemarksImage = rootView.findViewById(id);
            if (taskDoneRemarksImage == null) {
                break missingId;
            }

            // The LinearLayout cast happens only here, so the root's type is checked after its
            // children.
            return new CardCompletedBinding((LinearLayout) rootView, checkTaskRemarks,
                    checkTaskRemarksImage, checkedByImageCompleted, checkedByTextCompleted,
                    completedText, doneByImageCompleted, doneByTextCompleted, imageCompleted,
                    imageInfoCompleted, nameTextCompleted, taskDoneRemarks, taskDoneRemarksImage);
        }
        // getResourceName yields the package:type/entry form, e.g. a name ending in
        // id/taskDone_remarks. It keeps the layout's underscores rather than the field's camel
        // case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
