/*
 * Binds the activity_dasboard layout into one holder of thirteen views: text and image views, a
 * DrawerLayout, a content LinearLayout, a ProgressBar, a RecyclerView and a SwitchCompat. inflate
 * builds the tree and passes it to bind, which looks up each id in field order and either builds
 * the holder or throws, naming the first id it could not find. One field, mainRelativeLayout, is
 * never looked up; it is the root itself, so it and getRoot() return the same object.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

public final class ActivityDasboardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView FormSubmit;

    @NonNull
    public final ImageView dashBoardImage;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivMaps;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for an id, so this
     * field can never cause a missing-view error.
     */
    @NonNull
    public final RelativeLayout mainRelativeLayout;

    @NonNull
    public final ProgressBar progressNew;

    @NonNull
    public final RecyclerView recyclerDashboard;

    @NonNull
    public final SwitchCompat switchRepaying;

    @NonNull
    public final TextView tvNoOfForm;

    @NonNull
    public final TextView tvOd;

    @NonNull
    public final TextView tvStartLatLong;

    @NonNull
    public final TextView tvTime;

    /**
     * Only stores references; all checking happens in bind, the one place in this class that calls
     * the constructor.
     */
    private ActivityDasboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView FormSubmit,
            @NonNull ImageView dashBoardImage, @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView ivMaps, @NonNull LinearLayout llContent,
            @NonNull RelativeLayout mainRelativeLayout, @NonNull ProgressBar progressNew,
            @NonNull RecyclerView recyclerDashboard, @NonNull SwitchCompat switchRepaying,
            @NonNull TextView tvNoOfForm, @NonNull TextView tvOd, @NonNull TextView tvStartLatLong,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.FormSubmit = FormSubmit;
        this.dashBoardImage = dashBoardImage;
        this.drawerLayout = drawerLayout;
        this.ivMaps = ivMaps;
        this.llContent = llContent;
        this.mainRelativeLayout = mainRelativeLayout;
        this.progressNew = progressNew;
        this.recyclerDashboard = recyclerDashboard;
        this.switchRepaying = switchRepaying;
        this.tvNoOfForm = tvNoOfForm;
        this.tvOd = tvOd;
        this.tvStartLatLong = tvStartLatLong;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDasboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which leaves the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDasboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, and attachment is left to addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dasboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDasboardBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Thirteen views are required but only twelve are searched by id; the order of the checks
        // below decides which id is reported when several are absent, with FormSubmit checked
        // first.
        missingId: {
            id = R.id.FormSubmit;
            TextView FormSubmit = (TextView) rootView.findViewById(id);
            if (FormSubmit == null) {
                break missingId;
            }

            id = R.id.dashBoardImage;
            ImageView dashBoardImage = (ImageView) rootView.findViewById(id);
            if (dashBoardImage == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            // Casting the result means a view with this id but another class throws
            // ClassCastException rather than giving the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.iv_maps;
            ImageView ivMaps = (ImageView) rootView.findViewById(id);
            if (ivMaps == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // The root is used directly, which also requires it to be a RelativeLayout; any other
            // root type throws ClassCastException here.
            RelativeLayout mainRelativeLayout = (RelativeLayout) rootView;

            id = R.id.progressNew;
            ProgressBar progressNew = (ProgressBar) rootView.findViewById(id);
            if (progressNew == null) {
                break missingId;
            }

            id = R.id.recycler_dashboard;
            RecyclerView recyclerDashboard = (RecyclerView) rootView.findViewById(id);
            if (recyclerDashboard == null) {
                break missingId;
            }

            id = R.id.switchRepaying;
            SwitchCompat switchRepaying = (SwitchCompat) rootView.findViewById(id);
            if (switchRepaying == null) {
                break missingId;
            }

            id = R.id.tvNoOfForm;
            TextView tvNoOfForm = (TextView) rootView.findViewById(id);
            if (tvNoOfForm == null) {
                break missingId;
            }

            id = R.id.tvOd;
            TextView tvOd = (TextView) rootView.findViewById(id);
            if (tvOd == null) {
                break missingId;
            }

            id = R.id.tvStartLatLong;
            TextView tvStartLatLong = (TextView) rootView.findViewById(id);
            if (tvStartLatLong == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Arguments follow the constructor order; tvNoOfForm, tvOd, tvStartLatLong and tvTime
            // are all TextViews, so the compiler cannot catch a reordering among them.
            return new ActivityDasboardBinding((RelativeLayout) rootView, FormSubmit, dashBoardImage,
                    drawerLayout, ivMaps, llContent, mainRelativeLayout, progressNew,
                    recyclerDashboard, switchRepaying, tvNoOfForm, tvOd, tvStartLatLong, tvTime);
        }
        // Example: with every view present except tvTime, id is R.id.tvTime on reaching this line,
        // and the exception message ends with the tvTime resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
