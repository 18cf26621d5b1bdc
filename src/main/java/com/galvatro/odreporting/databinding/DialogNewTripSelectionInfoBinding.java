/*
 * Binds the 28 required child views of the dialog_new_trip_selection_info layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and hands it to bind. bind looks up every child
 * by ID, in the same order as the fields, and stops at the first one that is absent. Only when all
 * lookups succeed does the private constructor store the views in public final fields. Callers
 * then read those fields and getRoot; the class keeps no other state.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;

public final class DialogNewTripSelectionInfoBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed after the cast so getRoot can return it without
   * a further cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAnonymous;

  /**
   * btnClient and btnVendor are typed AppCompatButton, while btnAnonymous and btnStartNewTrip are
   * plain Button. If a view's class changes in the layout, the field type and the lookup type in
   * bind must change together, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final AppCompatButton btnClient;

  /**
   * The field name keeps the ID's spelling exactly, so btnExistingVenderNew pairs with
   * R.id.btnExistingVenderNew.
   */
  @NonNull
  public final MaterialButton btnExistingClientNew;

  @NonNull
  public final MaterialButton btnExistingVenderNew;

  @NonNull
  public final MaterialButton btnMeetingWithoutClient;

  @NonNull
  public final MaterialButton btnNewClientNew;

  @NonNull
  public final MaterialButton btnNewVendorNew;

  @NonNull
  public final Button btnStartNewTrip;

  @NonNull
  public final AppCompatButton btnVendor;

  /**
   * ivClose is typed FloatingActionButton, not ImageView, so callers can use the
   * FloatingActionButton API on it.
   */
  @NonNull
  public final FloatingActionButton ivClose;

  @NonNull
  public final LinearLayout llClient;

  /**
   * options and optionsNew are separate RelativeLayout containers with separate lookups. bind
   * requires both to be in the tree whatever their visibility, because findViewById does not check
   * visibility.
   */
  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final RelativeLayout optionsNew;

  /**
   * findViewById searches the whole tree under the root. Each RadioButton is therefore found
   * whether or not it sits inside one of the RadioGroup fields.
   */
  @NonNull
  public final RadioButton rbClient;

  @NonNull
  public final RadioButton rbClientNew;

  @NonNull
  public final RadioButton rbExistingClient;

  @NonNull
  public final RadioButton rbExistingVendor;

  @NonNull
  public final RadioButton rbNewClient;

  @NonNull
  public final RadioButton rbNewVendor;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final RadioButton rbOthersNew;

  @NonNull
  public final RadioButton rbVendor;

  @NonNull
  public final RadioButton rbVendorNew;

  @NonNull
  public final RadioGroup rgAnonymous;

  @NonNull
  public final RadioGroup rgAnonymousNew;

  @NonNull
  public final RadioGroup rgClient;

  @NonNull
  public final RadioGroup rgVendor;

  /**
   * tvSelectionError must be present in the layout, since bind checks it like every other child.
   */
  @NonNull
  public final TextView tvSelectionError;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. Many
   * parameters share a type, such as the ten RadioButton ones. Arguments passed in the wrong order
   * would still compile and bind fields to the wrong views, so the call in bind must keep the
   * field order.
   */
  private DialogNewTripSelectionInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAnonymous, @NonNull AppCompatButton btnClient,
      @NonNull MaterialButton btnExistingClientNew, @NonNull MaterialButton btnExistingVenderNew,
      @NonNull MaterialButton btnMeetingWithoutClient, @NonNull MaterialButton btnNewClientNew,
      @NonNull MaterialButton btnNewVendorNew, @NonNull Button btnStartNewTrip,
      @NonNull AppCompatButton btnVendor, @NonNull FloatingActionButton ivClose,
      @NonNull LinearLayout llClient, @NonNull RelativeLayout options,
      @NonNull RelativeLayout optionsNew, @NonNull RadioButton rbClient,
      @NonNull RadioButton rbClientNew, @NonNull RadioButton rbExistingClient,
      @NonNull RadioButton rbExistingVendor, @NonNull RadioButton rbNewClient,
      @NonNull RadioButton rbNewVendor, @NonNull RadioButton rbOthers,
      @NonNull RadioButton rbOthersNew, @NonNull RadioButton rbVendor,
      @NonNull RadioButton rbVendorNew, @NonNull RadioGroup rgAnonymous,
      @NonNull RadioGroup rgAnonymousNew, @NonNull RadioGroup rgClient,
      @NonNull RadioGroup rgVendor, @NonNull TextView tvSelectionError) {
    this.rootView = rootView;
    this.btnAnonymous = btnAnonymous;
    this.btnClient = btnClient;
    this.btnExistingClientNew = btnExistingClientNew;
    this.btnExistingVenderNew = btnExistingVenderNew;
    this.btnMeetingWithoutClient = btnMeetingWithoutClient;
    this.btnNewClientNew = btnNewClientNew;
    this.btnNewVendorNew = btnNewVendorNew;
    this.btnStartNewTrip = btnStartNewTrip;
    this.btnVendor = btnVendor;
    this.ivClose = ivClose;
    this.llClient = llClient;
    this.options = options;
    this.optionsNew = optionsNew;
    this.rbClient = rbClient;
    this.rbClientNew = rbClientNew;
    this.rbExistingClient = rbExistingClient;
    this.rbExistingVendor = rbExistingVendor;
    this.rbNewClient = rbNewClient;
    this.rbNewVendor = rbNewVendor;
    this.rbOthers = rbOthers;
    this.rbOthersNew = rbOthersNew;
    this.rbVendor = rbVendor;
    this.rbVendorNew = rbVendorNew;
    this.rgAnonymous = rgAnonymous;
    this.rgAnonymousNew = rgAnonymousNew;
    this.rgClient = rgClient;
    this.rgVendor = rgVendor;
    this.tvSelectionError = tvSelectionError;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers need no
   * cast to use CoordinatorLayout methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static DialogNewTripSelectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTripSelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent. The decision to add the root is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_new_trip_selection_info, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTripSelectionInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump past the return. id is set before
    // every lookup, so after a break it holds exactly the ID that was not found. For example, if
    // btn_anonymous and btn_client exist but btnExistingClientNew is absent, the third lookup
    // breaks, the remaining 25 are skipped, and the message names btnExistingClientNew.
    missingId: {
      id = R.id.btn_anonymous;
      Button btnAnonymous = rootView.findViewById(id);
      if (btnAnonymous == null) {
        break missingId;
      }

      id = R.id.btn_client;
      AppCompatButton btnClient = rootView.findViewById(id);
      if (btnClient == null) {
        break missingId;
      }

      id = R.id.btnExistingClientNew;
      MaterialButton btnExistingClientNew = rootView.findViewById(id);
      if (btnExistingClientNew == null) {
        break missingId;
      }

      id = R.id.btnExistingVenderNew;
      MaterialButton btnExistingVenderNew = rootView.findViewById(id);
      if (btnExistingVenderNew == null) {
        break missingId;
      }

      id = R.id.btnMeetingWithoutClient;
      MaterialButton btnMeetingWithoutClient = rootView.findViewById(id);
      if (btnMeetingWithoutClient == null) {
        break missingId;
      }

      id = R.id.btnNewClientNew;
      MaterialButton btnNewClientNew = rootView.findViewById(id);
      if (btnNewClientNew == null) {
        break missingId;
      }

      id = R.id.btnNewVendorNew;
      MaterialButton btnNewVendorNew = rootView.findViewById(id);
      if (btnNewVendorNew == null) {
        break missingId;
      }

      id = R.id.btn_start_new_trip;
      Button btnStartNewTrip = rootView.findViewById(id);
      if (btnStartNewTrip == null) {
        break missingId;
      }

      id = R.id.btn_vendor;
      AppCompatButton btnVendor = rootView.findViewById(id);
      if (btnVendor == null) {
        break missingId;
      }

      // iv_close is also used by other bindings in this package. findViewById searches only below
      // this root, so the same ID in another layout does not interfere.
      id = R.id.iv_close;
      FloatingActionButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_client;
      LinearLayout llClient = rootView.findViewById(id);
      if (llClient == null) {
        break missingId;
      }

      id = R.id.options;
      RelativeLayout options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsNew;
      RelativeLayout optionsNew = rootView.findViewById(id);
      if (optionsNew == null) {
        break missingId;
      }

      id = R.id.rb_client;
      RadioButton rbClient = rootView.findViewById(id);
      if (rbClient == null) {
        break missingId;
      }

      id = R.id.rb_clientNew;
      RadioButton rbClientNew = rootView.findViewById(id);
      if (rbClientNew == null) {
        break missingId;
      }

      id = R.id.rb_existing_client;
      RadioButton rbExistingClient = rootView.findViewById(id);
      if (rbExistingClient == null) {
        break missingId;
      }

      id = R.id.rb_existing_vendor;
      RadioButton rbExistingVendor = rootView.findViewById(id);
      if (rbExistingVendor == null) {
        break missingId;
      }

      id = R.id.rb_new_client;
      RadioButton rbNewClient = rootView.findViewById(id);
      if (rbNewClient == null) {
        break missingId;
      }

      id = R.id.rb_new_vendor;
      RadioButton rbNewVendor = rootView.findViewById(id);
      if (rbNewVendor == null) {
        break missingId;
      }

      id = R.id.rb_others;
      RadioButton rbOthers = rootView.findViewById(id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.rb_othersNew;
      RadioButton rbOthersNew = rootView.findViewById(id);
      if (rbOthersNew == null) {
        break missingId;
      }

      id = R.id.rb_vendor;
      RadioButton rbVendor = rootView.findViewById(id);
      if (rbVendor == null) {
        break missingId;
      }

      id = R.id.rb_vendorNew;
      RadioButton rbVendorNew = rootView.findViewById(id);
      if (rbVendorNew == null) {
        break missingId;
      }

      id = R.id.rg_anonymous;
      RadioGroup rgAnonymous = rootView.findViewById(id);
      if (rgAnonymous == null) {
        break missingId;
      }

      id = R.id.rg_anonymousNew;
      RadioGroup rgAnonymousNew = rootView.findViewById(id);
      if (rgAnonymousNew == null) {
        break missingId;
      }

      id = R.id.rg_client;
      RadioGroup rgClient = rootView.findViewById(id);
      if (rgClient == null) {
        break missingId;
      }

      id = R.id.rg_vendor;
      RadioGroup rgVendor = rootView.findViewById(id);
      if (rgVendor == null) {
        break missingId;
      }

      id = R.id.tv_selection_error;
      TextView tvSelectionError = rootView.findViewById(id);
      if (tvSelectionError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. On any other root it throws
      // ClassCastException here, after all 28 lookups have already succeeded.
      return new DialogNewTripSelectionInfoBinding((CoordinatorLayout) rootView, btnAnonymous,
          btnClient, btnExistingClientNew, btnExistingVenderNew, btnMeetingWithoutClient,
          btnNewClientNew, btnNewVendorNew, btnStartNewTrip, btnVendor, ivClose, llClient, options,
          optionsNew, rbClient, rbClientNew, rbExistingClient, rbExistingVendor, rbNewClient,
          rbNewVendor, rbOthers, rbOthersNew, rbVendor, rbVendorNew, rgAnonymous, rgAnonymousNew,
          rgClient, rgVendor, tvSelectionError);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than stored as null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
