/*
 * Turns a layout resource id and its inflated root view into the matching binding object. It also
 * offers reverse lookups from a layout tag string to a resource id, and from a numeric
 * binding-variable id to its name. getDataBinder first maps the resource id to a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string
 * that layout must carry before it constructs that layout's BindingImpl class. getLayoutId and
 * convertBrIdToString read two more tables held in nested classes, and collectDependencies returns
 * one extra mapper from the androidx base adapters package. All tables are filled in static
 * initializers, and the methods here only read them.
 */
package com.galvatro.odreporting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.databinding.ActivityAdhocPlanningBindingImpl;
import com.galvatro.odreporting.databinding.ActivityCheckServiceAvailabiltyBindingImpl;
import com.galvatro.odreporting.databinding.ActivityHistoryBindingImpl;
import com.galvatro.odreporting.databinding.ActivityRequestPickUpBindingImpl;
import com.galvatro.odreporting.databinding.ActivityTrackShipmentBindingImpl;
import com.galvatro.odreporting.databinding.ActivityTrackingDetailsBindingImpl;
import com.galvatro.odreporting.databinding.ActivityTransactionBindingImpl;
import com.galvatro.odreporting.databinding.ActivityViewPoDBindingImpl;
import com.galvatro.odreporting.databinding.DailoglayoutMvvmBindingImpl;
import com.galvatro.odreporting.databinding.DialogAdhocDeclineReasonBindingImpl;
import com.galvatro.odreporting.databinding.DocketListBindingImpl;
import com.galvatro.odreporting.databinding.FragmentDeliveredBindingImpl;
import com.galvatro.odreporting.databinding.FragmentIntransitBindingImpl;
import com.galvatro.odreporting.databinding.FragmentScheduledBindingImpl;
import com.galvatro.odreporting.databinding.LayoutQrCodeBindingImpl;
import com.galvatro.odreporting.databinding.PinCodeDialogBindingImpl;
import com.galvatro.odreporting.databinding.RowAdhocPlanningBindingImpl;
import com.galvatro.odreporting.databinding.RowAdhocPlanningVehicleBindingImpl;
import com.galvatro.odreporting.databinding.RowDocketListBindingImpl;
import com.galvatro.odreporting.databinding.RowInListInDailogMvvmBindingImpl;
import com.galvatro.odreporting.databinding.RowPodBindingImpl;
import com.galvatro.odreporting.databinding.RowScheduleBindingImpl;
import com.galvatro.odreporting.databinding.RowTrackDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 23 with no gaps. 0 is left unused because SparseIntArray.get returns
   * 0 for a missing key, so a result of 0 can stand for an unregistered layout. A new layout needs
   * a fresh code here, an entry in the static block below, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADHOCPLANNING = 1;

  private static final int LAYOUT_ACTIVITYCHECKSERVICEAVAILABILTY = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYREQUESTPICKUP = 4;

  private static final int LAYOUT_ACTIVITYTRACKSHIPMENT = 5;

  private static final int LAYOUT_ACTIVITYTRACKINGDETAILS = 6;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 7;

  private static final int LAYOUT_ACTIVITYVIEWPOD = 8;

  private static final int LAYOUT_DAILOGLAYOUTMVVM = 9;

  private static final int LAYOUT_DIALOGADHOCDECLINEREASON = 10;

  private static final int LAYOUT_DOCKETLIST = 11;

  private static final int LAYOUT_FRAGMENTDELIVERED = 12;

  private static final int LAYOUT_FRAGMENTINTRANSIT = 13;

  private static final int LAYOUT_FRAGMENTSCHEDULED = 14;

  private static final int LAYOUT_LAYOUTQRCODE = 15;

  private static final int LAYOUT_PINCODEDIALOG = 16;

  private static final int LAYOUT_ROWADHOCPLANNING = 17;

  private static final int LAYOUT_ROWADHOCPLANNINGVEHICLE = 18;

  private static final int LAYOUT_ROWDOCKETLIST = 19;

  private static final int LAYOUT_ROWINLISTINDAILOGMVVM = 20;

  private static final int LAYOUT_ROWPOD = 21;

  private static final int LAYOUT_ROWSCHEDULE = 22;

  private static final int LAYOUT_ROWTRACKDETAILS = 23;

  /**
   * Maps R.layout resource ids to the local codes above. The capacity of 23 equals the number of
   * layouts the static block registers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout resource id is paired with its own local code. A layout left out here makes both
    // getDataBinder overloads return null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adhoc_planning, LAYOUT_ACTIVITYADHOCPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_service_availabilty, LAYOUT_ACTIVITYCHECKSERVICEAVAILABILTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_pick_up, LAYOUT_ACTIVITYREQUESTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_shipment, LAYOUT_ACTIVITYTRACKSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_details, LAYOUT_ACTIVITYTRACKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_po_d, LAYOUT_ACTIVITYVIEWPOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailoglayout_mvvm, LAYOUT_DAILOGLAYOUTMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adhoc_decline_reason, LAYOUT_DIALOGADHOCDECLINEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.docket_list, LAYOUT_DOCKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivered, LAYOUT_FRAGMENTDELIVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intransit, LAYOUT_FRAGMENTINTRANSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduled, LAYOUT_FRAGMENTSCHEDULED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qr_code, LAYOUT_LAYOUTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_code_dialog, LAYOUT_PINCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_adhoc_planning, LAYOUT_ROWADHOCPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_adhoc_planning_vehicle, LAYOUT_ROWADHOCPLANNINGVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_docket_list, LAYOUT_ROWDOCKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_in_list_in_dailog_mvvm, LAYOUT_ROWINLISTINDAILOGMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pod, LAYOUT_ROWPOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_schedule, LAYOUT_ROWSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_track_details, LAYOUT_ROWTRACKDETAILS);
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not one of the 23
   * registered layouts. It throws when the layout is known but the view's tag is missing or is not
   * the expected string. Every case in the switch either returns or throws, so the final null is
   * reached only for unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id comes back as 0, the default that SparseIntArray.get returns for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so a known layout whose view has no tag fails with
      // a RuntimeException, not with the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the tag built from "layout/", the layout name and "_0". The same
        // strings are the keys of InnerLayoutIdLookup, so renaming a layout means changing both
        // places.
        case  LAYOUT_ACTIVITYADHOCPLANNING: {
          if("layout/activity_adhoc_planning_0".equals(tag)) {
            return new ActivityAdhocPlanningBindingImpl(component, view);
          }
          // A tag that is not a String never equals the literal, so it also lands here and appears
          // in the message through its toString.
          throw new IllegalArgumentException("The tag for activity_adhoc_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSERVICEAVAILABILTY: {
          if("layout/activity_check_service_availabilty_0".equals(tag)) {
            return new ActivityCheckServiceAvailabiltyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_service_availabilty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPICKUP: {
          if("layout/activity_request_pick_up_0".equals(tag)) {
            return new ActivityRequestPickUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_pick_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKSHIPMENT: {
          if("layout/activity_track_shipment_0".equals(tag)) {
            return new ActivityTrackShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKINGDETAILS: {
          if("layout/activity_tracking_details_0".equals(tag)) {
            return new ActivityTrackingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPOD: {
          if("layout/activity_view_po_d_0".equals(tag)) {
            return new ActivityViewPoDBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_po_d is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGLAYOUTMVVM: {
          if("layout/dailoglayout_mvvm_0".equals(tag)) {
            return new DailoglayoutMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailoglayout_mvvm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADHOCDECLINEREASON: {
          if("layout/dialog_adhoc_decline_reason_0".equals(tag)) {
            return new DialogAdhocDeclineReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adhoc_decline_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCKETLIST: {
          if("layout/docket_list_0".equals(tag)) {
            return new DocketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for docket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERED: {
          if("layout/fragment_delivered_0".equals(tag)) {
            return new FragmentDeliveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRANSIT: {
          if("layout/fragment_intransit_0".equals(tag)) {
            return new FragmentIntransitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intransit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULED: {
          if("layout/fragment_scheduled_0".equals(tag)) {
            return new FragmentScheduledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQRCODE: {
          if("layout/layout_qr_code_0".equals(tag)) {
            return new LayoutQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEDIALOG: {
          if("layout/pin_code_dialog_0".equals(tag)) {
            return new PinCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADHOCPLANNING: {
          if("layout/row_adhoc_planning_0".equals(tag)) {
            return new RowAdhocPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_adhoc_planning is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADHOCPLANNINGVEHICLE: {
          if("layout/row_adhoc_planning_vehicle_0".equals(tag)) {
            return new RowAdhocPlanningVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_adhoc_planning_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDOCKETLIST: {
          if("layout/row_docket_list_0".equals(tag)) {
            return new RowDocketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_docket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINLISTINDAILOGMVVM: {
          if("layout/row_in_list_in_dailog_mvvm_0".equals(tag)) {
            return new RowInListInDailogMvvmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_in_list_in_dailog_mvvm is invalid. Received: " + tag);
        }
        // Worked case: R.layout.row_pod maps to 21 and reaches this branch. A tag of
        // "layout/row_pod_0" builds a RowPodBindingImpl, while any other tag, such as
        // "layout/row_pod_1", throws with that tag in the message.
        case  LAYOUT_ROWPOD: {
          if("layout/row_pod_0".equals(tag)) {
            return new RowPodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_pod is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSCHEDULE: {
          if("layout/row_schedule_0".equals(tag)) {
            return new RowScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRACKDETAILS: {
          if("layout/row_track_details_0".equals(tag)) {
            return new RowTrackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_track_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id was never registered.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only the tag of the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout id is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a registered id whose first view has a tag falls through to
      // return null; this overload throws only for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. A null tag or an unregistered string
   * gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses to mean unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the tag table
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, because HashMap.get returns null for a key it does not
    // hold.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric id. For example, 22 gives "pod" and 0 gives "_all",
   * while ids outside 0 to 34 get null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a new instance of the androidx base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class, so the table is filled on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 35 covers ids 0 through 34. Each entry must carry the same number as the BR
     * constant of that name, or convertBrIdToString will report names against the wrong id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "addCancel");
      sKeys.put(3, "address");
      sKeys.put(4, "aproxTotalWeight");
      sKeys.put(5, "aproxVolumetricWeight");
      sKeys.put(6, "avail");
      sKeys.put(7, "call");
      sKeys.put(8, "charges");
      sKeys.put(9, "clientCode");
      sKeys.put(10, "contactPersonMobile");
      sKeys.put(11, "contactPersonName");
      sKeys.put(12, "docketListItemModel");
      sKeys.put(13, "fromPincode");
      sKeys.put(14, "imageDrawable");
      sKeys.put(15, "imageVisible");
      sKeys.put(16, "item");
      sKeys.put(17, "name");
      sKeys.put(18, "obj");
      sKeys.put(19, "onDocketSelectionListener");
      sKeys.put(20, "phone");
      sKeys.put(21, "pinEnable");
      sKeys.put(22, "pod");
      sKeys.put(23, "podClick");
      sKeys.put(24, "position");
      sKeys.put(25, "requestViewModel");
      sKeys.put(26, "shipmentStatesModel");
      sKeys.put(27, "status");
      sKeys.put(28, "statusColor");
      sKeys.put(29, "textChnage");
      sKeys.put(30, "title");
      sKeys.put(31, "toPincode");
      sKeys.put(32, "totalPackets");
      sKeys.put(33, "trackingAdapter");
      sKeys.put(34, "viewModel");
    }
  }

  /**
   * Uses the same deferred-initialization holder as InnerBrLookup, here for the tag-to-layout
   * table that getLayoutId reads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 23 equals the number of layouts. Its keys are exactly the tag strings that
     * getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each value is an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also holds as a key, so a
      // nonzero result from getLayoutId is one that getDataBinder recognises.
      sKeys.put("layout/activity_adhoc_planning_0", com.galvatro.odreporting.R.layout.activity_adhoc_planning);
      sKeys.put("layout/activity_check_service_availabilty_0", com.galvatro.odreporting.R.layout.activity_check_service_availabilty);
      sKeys.put("layout/activity_history_0", com.galvatro.odreporting.R.layout.activity_history);
      sKeys.put("layout/activity_request_pick_up_0", com.galvatro.odreporting.R.layout.activity_request_pick_up);
      sKeys.put("layout/activity_track_shipment_0", com.galvatro.odreporting.R.layout.activity_track_shipment);
      sKeys.put("layout/activity_tracking_details_0", com.galvatro.odreporting.R.layout.activity_tracking_details);
      sKeys.put("layout/activity_transaction_0", com.galvatro.odreporting.R.layout.activity_transaction);
      sKeys.put("layout/activity_view_po_d_0", com.galvatro.odreporting.R.layout.activity_view_po_d);
      sKeys.put("layout/dailoglayout_mvvm_0", com.galvatro.odreporting.R.layout.dailoglayout_mvvm);
      sKeys.put("layout/dialog_adhoc_decline_reason_0", com.galvatro.odreporting.R.layout.dialog_adhoc_decline_reason);
      sKeys.put("layout/docket_list_0", com.galvatro.odreporting.R.layout.docket_list);
      sKeys.put("layout/fragment_delivered_0", com.galvatro.odreporting.R.layout.fragment_delivered);
      sKeys.put("layout/fragment_intransit_0", com.galvatro.odreporting.R.layout.fragment_intransit);
      sKeys.put("layout/fragment_scheduled_0", com.galvatro.odreporting.R.layout.fragment_scheduled);
      sKeys.put("layout/layout_qr_code_0", com.galvatro.odreporting.R.layout.layout_qr_code);
      sKeys.put("layout/pin_code_dialog_0", com.galvatro.odreporting.R.layout.pin_code_dialog);
      sKeys.put("layout/row_adhoc_planning_0", com.galvatro.odreporting.R.layout.row_adhoc_planning);
      sKeys.put("layout/row_adhoc_planning_vehicle_0", com.galvatro.odreporting.R.layout.row_adhoc_planning_vehicle);
      sKeys.put("layout/row_docket_list_0", com.galvatro.odreporting.R.layout.row_docket_list);
      sKeys.put("layout/row_in_list_in_dailog_mvvm_0", com.galvatro.odreporting.R.layout.row_in_list_in_dailog_mvvm);
      sKeys.put("layout/row_pod_0", com.galvatro.odreporting.R.layout.row_pod);
      sKeys.put("layout/row_schedule_0", com.galvatro.odreporting.R.layout.row_schedule);
      sKeys.put("layout/row_track_details_0", com.galvatro.odreporting.R.layout.row_track_details);
    }
  }
}
