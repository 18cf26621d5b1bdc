package com.galvatro.odreporting.constants;

import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.models.testModel.Data;
import com.galvatro.odreporting.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * App-wide constants, backend addresses and the static flags that screens use to tell each other
 * that data has changed.
 */
public final class Constants {

    private static final String SERVICE_BASE_URL = "https://service.example/livebackend/";
    private static final String IMAGE_BASE_URL = "https://service.example/images/";

    public static final String TAG = "Galvatro";

    /**
     * Keys in the SharedPreferences that LoginActivity and PreferenceUtils read and write.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";

    /**
     * Intent extras of BidDetailsActivity.
     */
    public static final String REQUIREMENT = "requirement";
    public static final String SEEN_STATUS = "seen_status";

    /**
     * Titles handed to BidDetailsActivity. BidDetailsActivity compares them with ==, which holds
     * because these are compile-time constants and so the same interned String everywhere.
     */
    public static final String BOOK = "Book";
    public static final String DELETE = "Delete";

    public static final int REQUEST_IMAGE_CAPTURE_CAMERA = 1001;

    /**
     * Set from the company configuration on the dashboard; WebViewActivity opens it.
     */
    public static String AMAZONURL = "https://ping.example/";

    /**
     * True while the user's OD (out-door duty) is on, as last reported by the server.
     */
    public static boolean IsODOn = false;
    public static boolean IsDataAvailabe = false;

    /**
     * Tab of the communication screens: 0 = visit, 1 = call.
     */
    public static int SelectedPage = 0;

    /**
     * Customer picked in CustomerAdapter, used by the consignor screens.
     */
    public static String clientId;
    public static String branchId;

    public static boolean IS_TRIP_CREATE = false;
    public static boolean isFinsihing = false;
    public static boolean isFollowupDataChanges = false;
    public static boolean isNewVehicleAdded = false;
    public static boolean isOrderCreated = false;
    public static boolean isPickUpCreated = false;

    /**
     * Results of Utils.expenseApi, observed by GetAllExpenseActivity. These are the same LiveData
     * objects as PreferenceUtils.getExpense and PreferenceUtils.liveError, so a value posted to
     * either name reaches the observers.
     */
    public static final MutableLiveData<ArrayList<Data>> getExpense = PreferenceUtils.getExpense;
    public static final MutableLiveData<String> liveError = PreferenceUtils.liveError;
    public static final MutableLiveData<String> liveErrorMain = new MutableLiveData<>();

    private Constants() {
    }

    /**
     * Full URL of a backend service path, e.g. "outwork/create_od".
     */
    public static String getServiceUrl(String path) {
        return SERVICE_BASE_URL + path;
    }

    public static String getBaseUrl() {
        return SERVICE_BASE_URL;
    }

    /**
     * Prefix for the relative image paths (visiting cards, POD images) that the server returns.
     */
    public static String getImageBaseUrl() {
        return IMAGE_BASE_URL;
    }

    /**
     * Marks the screens that are opened with a numeric call type through their static
     * getIntent(context, callType).
     */
    public interface IntentCallType {
    }

    /**
     * Keys of the dynamic form fields that have special handling. The string fields hold the
     * key (uid or label) of the field once the form has been built from the server template.
     */
    public static final class Ids {
        /**
         * type_id values of the fields in a meeting template section.
         */
        public static final int label = 1;
        public static final int textbox = 2;
        public static final int dropDown = 3;

        /**
         * section_master_id of the client section in the meeting template.
         */
        public static final int clientSectionMeeting = 1;

        // Client form (DynamicClientAdaper)
        public static String companyName;
        public static String state;
        public static String gstNo;
        public static String email;
        public static String designation;
        public static String branch;
        public static String phoneNo;
        public static String gpsAddress;
        public static String contactPerson;
        public static String remarks;
        public static String panNo;
        public static String city;
        public static String address;
        public static String webSite;
        public static String typeOfIndustries;
        public static String clientStatus;

        // Meeting form (DynamicAddMeetingActivity)
        public static String contactPersonMeeting;
        public static String phoneNoMeeting;
        public static String scheduleStartDateMeeting;
        public static String sceduleEndDateMeeting;
        public static String remarksMeeting;
        public static String discussionSummarymetting;
        public static String followuoRemarks;
        public static String clientStatusMeeting;
        public static String reasonOfVisit;
        public static String visitingCardMeeting;

        private Ids() {
        }
    }

    /**
     * Flags raised by a screen that changed data, so that the list showing it reloads on return.
     */
    public static final class DataChanges {
        public static boolean isNewCommunicationCreated = false;
        public static boolean isFollowupCompleted = false;
        public static boolean isNewTripStarted = false;
        public static boolean isTripHistoryChanged = false;
        public static boolean hasVisitHistoryChanged = false;
        public static boolean hasCallHistoryChanged = false;

        private DataChanges() {
        }
    }

    /**
     * Hawk keys.
     */
    public static final class CacheKeys {
        public static final String SCHEDULED_MEETINGS = "SCHEDULED_MEETINGS";
        public static final String SHOW_ADD_MEETING_SCREEN = "SHOW_ADD_MEETING_SCREEN";
        public static final String SelectedStateCode = "SelectedStateCode";
        public static final String SelectedDistrictName = "SelectedDistrictName";
        public static final String SelectedCityName = "SelectedCityName";

        private CacheKeys() {
        }
    }

    /**
     * Contact verification state of a trip's driver and vendor broker. The server sends the
     * ordinal (vendorContactStatus, driverContactStatus).
     */
    public enum ContactStatus {
        UN_VERIFIED,
        VERIFIED,
        UNKNOWN
    }

    /**
     * Tabs of the order history screen.
     */
    public enum HistoryType {
        SCHEDULED(1),
        INTRANSIT(2),
        DELIVERED(3);

        private final int type;

        HistoryType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
