/*
 * Gives typed, null-checked access to the forty-six child views of the activity_ptl_dashbord
 * layout, whose root is a ConstraintLayout. Both inflate overloads load the layout and pass the
 * new root to bind. bind looks up each child by id in a fixed order, throws at the first one it
 * cannot find, and otherwise passes the root and all children by position to the private
 * constructor. The object only stores references: it sets no text, listeners or visibility, so
 * callers read the public final fields and make every change themselves.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvatro.odreporting.R;

/**
 * Once built an instance never changes: every field is final and set once by the constructor. The
 * constructor is reachable only through bind, which rejects any null child, so a caller never sees
 * a binding with a null field.
 */
public final class ActivityPtlDashbordBinding implements ViewBinding {
    /**
     * Yesterday is a CardView while Yesterdaybutton is a Button. They are separate views with
     * separate ids, and bind needs both.
     */
    public final CardView Yesterday;
    public final Button Yesterdaybutton;
    /**
     * abc is looked up by id like the other children and cast to ConstraintLayout, the same type
     * as rootView. getRoot returns the view passed to bind, while abc is whichever view carries
     * R.id.abc.
     */
    public final ConstraintLayout abc;
    /**
     * The field and its id are both spelled aproxProffitAndLoss, so a text search for the usual
     * spelling of profit will not find this view, though it does find tvMonthProfitLossTitle.
     */
    public final TextView aproxProffitAndLoss;
    /**
     * btnToday is filled from R.id.btn_today and cvToday from R.id.cv_today. Field names are
     * camel-cased forms of the ids, so searching the layout XML needs the underscore form.
     */
    public final Button btnToday;
    public final CardView cardGraph;
    public final CardView cardMenu;
    public final CardView cvToday;
    public final LinearLayout dateLayout;
    public final LinearLayout deliveredLayout;
    /**
     * ImageView fields such as ivBillingBlue and ivGraph are references only; any image they show
     * comes from the layout or from code that holds this binding.
     */
    public final ImageView ivBillingBlue;
    public final ImageView ivGraph;
    public final ImageView ivMenu;
    public final ImageView ivMonthProfitLoss;
    public final ImageView ivPickupDone;
    public final ImageView ivPickupGenerated;
    public final LinearLayout l1;
    public final LinearLayout layoutClientBill;
    public final LinearLayout layoutPickupDone;
    public final LinearLayout layoutPickupGenerated;
    public final LinearLayout layoutPl;
    public final LinearLayout layoutVendorBill;
    public final CardView month;
    public final LinearLayout monthHoExpenseLayout;
    public final LinearLayout monthSiteExpenseLayout;
    /**
     * Four Buttons (btnToday, monthbutton, weekbutton, Yesterdaybutton) each have a CardView with
     * a matching name (cvToday, month, week, Yesterday). Because every one is a separate required
     * view, removing either half of a pair from the layout breaks bind.
     */
    public final Button monthbutton;
    public final TextView pickupDone;
    public final TextView pickupGenerated;
    /**
     * rootView is private and sits in the sorted field list between pickupGenerated and
     * textPickupDone. It is exposed only through getRoot and holds the exact view given to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * textPickupDone (id text_pickup_done) and pickupDone (id pickupDone) are two different
     * TextViews. Mixing them up still compiles because both have the same type.
     */
    public final TextView textPickupDone;
    public final TextView totalClientBill;
    public final TextView totalDelivered;
    /**
     * None of the total* TextViews is written by the binding, so whatever figure appears in them
     * is set by the code that holds this binding.
     */
    public final TextView totalDocket;
    public final TextView totalInTransit;
    /**
     * Each container's id carries a _layout suffix that its TextView's id lacks, for example
     * totalInTransit_layout versus totalInTransit. That suffix is how the two lookups are told
     * apart.
     */
    public final LinearLayout totalInTransitLayout;
    public final TextView totalUniqueClient;
    public final LinearLayout totalUniqueClientLayout;
    public final TextView totalVendorBill;
    public final TextView totalWeightBooked;
    /**
     * tvEndDate and tvStartDate are plain TextViews; the binding neither formats nor checks dates,
     * so any range rule must be enforced by the caller.
     */
    public final TextView tvEndDate;
    public final TextView tvFilteGo;
    public final TextView tvMonthProfitLossTitle;
    public final TextView tvStartDate;
    public final TextView tvToolbarTitle;
    /**
     * Typed and cast as a CardView, not a TextView, despite its tv prefix. TextView methods on it
     * will not compile, and if the view with that id were not a CardView, bind would throw
     * ClassCastException.
     */
    public final CardView tvToolbarTitleCard;
    public final CardView week;
    public final Button weekbutton;

    /**
     * Takes the root plus forty-six children strictly by position, in field-list order with
     * rootView moved to the front. Many adjacent parameters share a type (runs of TextViews and
     * LinearLayouts), so a swapped argument still compiles and quietly wires a field to the wrong
     * view. When a view is added or removed, the parameter list, the assignments and the call in
     * bind must all change together.
     */
    private ActivityPtlDashbordBinding(ConstraintLayout rootView2, CardView Yesterday2, Button Yesterdaybutton2, ConstraintLayout abc2, TextView aproxProffitAndLoss2, Button btnToday2, CardView cardGraph2, CardView cardMenu2, CardView cvToday2, LinearLayout dateLayout2, LinearLayout deliveredLayout2, ImageView ivBillingBlue2, ImageView ivGraph2, ImageView ivMenu2, ImageView ivMonthProfitLoss2, ImageView ivPickupDone2, ImageView ivPickupGenerated2, LinearLayout l12, LinearLayout layoutClientBill2, LinearLayout layoutPickupDone2, LinearLayout layoutPickupGenerated2, LinearLayout layoutPl2, LinearLayout layoutVendorBill2, CardView month2, LinearLayout monthHoExpenseLayout2, LinearLayout monthSiteExpenseLayout2, Button monthbutton2, TextView pickupDone2, TextView pickupGenerated2, TextView textPickupDone2, TextView totalClientBill2, TextView totalDelivered2, TextView totalDocket2, TextView totalInTransit2, LinearLayout totalInTransitLayout2, TextView totalUniqueClient2, LinearLayout totalUniqueClientLayout2, TextView totalVendorBill2, TextView totalWeightBooked2, TextView tvEndDate2, TextView tvFilteGo2, TextView tvMonthProfitLossTitle2, TextView tvStartDate2, TextView tvToolbarTitle2, CardView tvToolbarTitleCard2, CardView week2, Button weekbutton2) {
        // rootView is assigned first to match its place as the first parameter, not its place in
        // the field list.
        this.rootView = rootView2;
        this.Yesterday = Yesterday2;
        this.Yesterdaybutton = Yesterdaybutton2;
        this.abc = abc2;
        this.aproxProffitAndLoss = aproxProffitAndLoss2;
        this.btnToday = btnToday2;
        this.cardGraph = cardGraph2;
        this.cardMenu = cardMenu2;
        this.cvToday = cvToday2;
        this.dateLayout = dateLayout2;
        this.deliveredLayout = deliveredLayout2;
        this.ivBillingBlue = ivBillingBlue2;
        this.ivGraph = ivGraph2;
        this.ivMenu = ivMenu2;
        this.ivMonthProfitLoss = ivMonthProfitLoss2;
        this.ivPickupDone = ivPickupDone2;
        this.ivPickupGenerated = ivPickupGenerated2;
        this.l1 = l12;
        this.layoutClientBill = layoutClientBill2;
        this.layoutPickupDone = layoutPickupDone2;
        this.layoutPickupGenerated = layoutPickupGenerated2;
        this.layoutPl = layoutPl2;
        this.layoutVendorBill = layoutVendorBill2;
        this.month = month2;
        this.monthHoExpenseLayout = monthHoExpenseLayout2;
        this.monthSiteExpenseLayout = monthSiteExpenseLayout2;
        this.monthbutton = monthbutton2;
        this.pickupDone = pickupDone2;
        this.pickupGenerated = pickupGenerated2;
        this.textPickupDone = textPickupDone2;
        this.totalClientBill = totalClientBill2;
        this.totalDelivered = totalDelivered2;
        this.totalDocket = totalDocket2;
        this.totalInTransit = totalInTransit2;
        this.totalInTransitLayout = totalInTransitLayout2;
        this.totalUniqueClient = totalUniqueClient2;
        this.totalUniqueClientLayout = totalUniqueClientLayout2;
        this.totalVendorBill = totalVendorBill2;
        this.totalWeightBooked = totalWeightBooked2;
        this.tvEndDate = tvEndDate2;
        this.tvFilteGo = tvFilteGo2;
        this.tvMonthProfitLossTitle = tvMonthProfitLossTitle2;
        this.tvStartDate = tvStartDate2;
        this.tvToolbarTitle = tvToolbarTitle2;
        this.tvToolbarTitleCard = tvToolbarTitleCard2;
        this.week = week2;
        this.weekbutton = weekbutton2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * constraint-specific methods on the root without a cast; it is the same object bind received.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is not
     * attached. The caller must attach it, for example with setContentView, before it can be
     * shown.
     */
    public static ActivityPtlDashbordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityPtlDashbordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because inflating with true would return the
        // parent instead of the new root. The parent still supplies layout params, the addView
        // below does the attaching, and root stays the layout's own top view for bind.
        View root = inflater.inflate(R.layout.activity_ptl_dashbord, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        // bind only searches downward from root, so attaching first does not change which views it
        // finds.
        return bind(root);
    }

    /**
     * Looks up all forty-six children under rootView2, one per nested if, in field-list order,
     * which is character-code order so Yesterday and Yesterdaybutton come before abc. Each lookup
     * runs only if every earlier one returned non-null, so at most one missing view is ever
     * reported. Example: if cardMenu and tvEndDate are both absent, card_menu fails at the seventh
     * lookup, the other thirty-nine are skipped, and the exception names card_menu.
     */
    public static ActivityPtlDashbordBinding bind(View rootView2) {
        // Every path to the final throw passes through exactly one else branch that stores the
        // failed id here, so id is always set before it is read.
        int id;
        // view is a second name for rootView2: the lookups and the root cast use view, while the
        // error path reads Resources from rootView2, which is the same object.
        View view = rootView2;
        // findViewById checks the view itself and its descendants and returns null when nothing
        // matches. The cast then assumes the match has the declared type, so an id found on a
        // different widget type throws ClassCastException here instead of producing the
        // missing-view message.
        CardView Yesterday2 = (CardView) view.findViewById(R.id.Yesterday);
        if (Yesterday2 != null) {
            Button Yesterdaybutton2 = (Button) view.findViewById(R.id.Yesterdaybutton);
            if (Yesterdaybutton2 != null) {
                // This ConstraintLayout is found by the id abc, whereas the root is taken straight
                // from the parameter and is never looked up by id.
                ConstraintLayout abc2 = (ConstraintLayout) view.findViewById(R.id.abc);
                if (abc2 != null) {
                    TextView aproxProffitAndLoss2 = (TextView) view.findViewById(R.id.aproxProffitAndLoss);
                    if (aproxProffitAndLoss2 != null) {
                        // Each id appears twice in bind, once in its lookup and once in the else
                        // branch that reports it. Renaming an id in the layout therefore means
                        // changing both places here.
                        Button btnToday2 = (Button) view.findViewById(R.id.btn_today);
                        if (btnToday2 != null) {
                            CardView cardGraph2 = (CardView) view.findViewById(R.id.card_graph);
                            if (cardGraph2 != null) {
                                CardView cardMenu2 = (CardView) view.findViewById(R.id.card_menu);
                                if (cardMenu2 != null) {
                                    CardView cvToday2 = (CardView) view.findViewById(R.id.cv_today);
                                    if (cvToday2 != null) {
                                        LinearLayout dateLayout2 = (LinearLayout) view.findViewById(R.id.date_layout);
                                        if (dateLayout2 != null) {
                                            LinearLayout deliveredLayout2 = (LinearLayout) view.findViewById(R.id.delivered_layout);
                                            if (deliveredLayout2 != null) {
                                                ImageView ivBillingBlue2 = (ImageView) view.findViewById(R.id.iv_billing_blue);
                                                if (ivBillingBlue2 != null) {
                                                    ImageView ivGraph2 = (ImageView) view.findViewById(R.id.iv_graph);
                                                    if (ivGraph2 != null) {
                                                        ImageView ivMenu2 = (ImageView) view.findViewById(R.id.iv_menu);
                                                        if (ivMenu2 != null) {
                                                            ImageView ivMonthProfitLoss2 = (ImageView) view.findViewById(R.id.iv_month_profit_loss);
                                                            if (ivMonthProfitLoss2 != null) {
                                                                // Some ids mix underscores with camel case, such as
                                                                // iv_pickupDone and layout_pickupDone; the R.id name
                                                                // must match the layout exactly, including case.
                                                                ImageView ivPickupDone2 = (ImageView) view.findViewById(R.id.iv_pickupDone);
                                                                if (ivPickupDone2 != null) {
                                                                    ImageView ivPickupGenerated2 = (ImageView) view.findViewById(R.id.iv_pickupGenerated);
                                                                    if (ivPickupGenerated2 != null) {
                                                                        LinearLayout l12 = (LinearLayout) view.findViewById(R.id.l1);
                                                                        if (l12 != null) {
                                                                            // The five layout* containers are checked back to
                                                                            // back as lookups eighteen to twenty-two, from
                                                                            // layout_client_bill through layout_vendor_bill.
                                                                            LinearLayout layoutClientBill2 = (LinearLayout) view.findViewById(R.id.layout_client_bill);
                                                                            if (layoutClientBill2 != null) {
                                                                                LinearLayout layoutPickupDone2 = (LinearLayout) view.findViewById(R.id.layout_pickupDone);
                                                                                if (layoutPickupDone2 != null) {
                                                                                    LinearLayout layoutPickupGenerated2 = (LinearLayout) view.findViewById(R.id.layout_pickupGenerated);
                                                                                    if (layoutPickupGenerated2 != null) {
                                                                                        LinearLayout layoutPl2 = (LinearLayout) view.findViewById(R.id.layout_pl);
                                                                                        if (layoutPl2 != null) {
                                                                                            LinearLayout layoutVendorBill2 = (LinearLayout) view.findViewById(R.id.layout_vendor_bill);
                                                                                            if (layoutVendorBill2 != null) {
                                                                                                // The order here is month, monthHoExpenseLayout,
                                                                                                // monthSiteExpenseLayout, then monthbutton.
                                                                                                // Uppercase letters sort before lowercase, which is
                                                                                                // why monthbutton is checked after the two expense
                                                                                                // layouts.
                                                                                                CardView month2 = (CardView) view.findViewById(R.id.month);
                                                                                                if (month2 != null) {
                                                                                                    LinearLayout monthHoExpenseLayout2 = (LinearLayout) view.findViewById(R.id.month_ho_expense_layout);
                                                                                                    if (monthHoExpenseLayout2 != null) {
                                                                                                        LinearLayout monthSiteExpenseLayout2 = (LinearLayout) view.findViewById(R.id.month_site_expense_layout);
                                                                                                        if (monthSiteExpenseLayout2 != null) {
                                                                                                            Button monthbutton2 = (Button) view.findViewById(R.id.monthbutton);
                                                                                                            if (monthbutton2 != null) {
                                                                                                                // pickupDone and pickupGenerated are TextViews,
                                                                                                                // separate from the ivPickupDone and
                                                                                                                // ivPickupGenerated images and the layout_pickupDone
                                                                                                                // and layout_pickupGenerated containers checked
                                                                                                                // earlier.
                                                                                                                TextView pickupDone2 = (TextView) view.findViewById(R.id.pickupDone);
                                                                                                                if (pickupDone2 != null) {
                                                                                                                    TextView pickupGenerated2 = (TextView) view.findViewById(R.id.pickupGenerated);
                                                                                                                    if (pickupGenerated2 != null) {
                                                                                                                        TextView textPickupDone2 = (TextView) view.findViewById(R.id.text_pickup_done);
                                                                                                                        if (textPickupDone2 != null) {
                                                                                                                            TextView totalClientBill2 = (TextView) view.findViewById(R.id.totalClientBill);
                                                                                                                            if (totalClientBill2 != null) {
                                                                                                                                TextView totalDelivered2 = (TextView) view.findViewById(R.id.totalDelivered);
                                                                                                                                if (totalDelivered2 != null) {
                                                                                                                                    TextView totalDocket2 = (TextView) view.findViewById(R.id.totalDocket);
                                                                                                                                    if (totalDocket2 != null) {
                                                                                                                                        TextView totalInTransit2 = (TextView) view.findViewById(R.id.totalInTransit);
                                                                                                                                        if (totalInTransit2 != null) {
                                                                                                                                            // totalInTransit (lookup thirty-three) is checked
                                                                                                                                            // just before its container (thirty-four), so a
                                                                                                                                            // layout lacking both reports the TextView's id.
                                                                                                                                            LinearLayout totalInTransitLayout2 = (LinearLayout) view.findViewById(R.id.totalInTransit_layout);
                                                                                                                                            if (totalInTransitLayout2 != null) {
                                                                                                                                                TextView totalUniqueClient2 = (TextView) view.findViewById(R.id.totalUniqueClient);
                                                                                                                                                if (totalUniqueClient2 != null) {
                                                                                                                                                    LinearLayout totalUniqueClientLayout2 = (LinearLayout) view.findViewById(R.id.totalUniqueClient_layout);
                                                                                                                                                    if (totalUniqueClientLayout2 != null) {
                                                                                                                                                        TextView totalVendorBill2 = (TextView) view.findViewById(R.id.totalVendorBill);
                                                                                                                                                        if (totalVendorBill2 != null) {
                                                                                                                                                            // totalWeightBooked is the thirty-eighth lookup;
                                                                                                                                                            // after it only the six tv* views and the two week
                                                                                                                                                            // views remain.
                                                                                                                                                            TextView totalWeightBooked2 = (TextView) view.findViewById(R.id.totalWeightBooked);
                                                                                                                                                            if (totalWeightBooked2 != null) {
                                                                                                                                                                TextView tvEndDate2 = (TextView) view.findViewById(R.id.tv_end_date);
                                                                                                                                                                if (tvEndDate2 != null) {
                                                                                                                                                                    // The id is spelled tv_filte_go, and the lookup must
                                                                                                                                                                    // use that exact spelling to find the view.
                                                                                                                                                                    TextView tvFilteGo2 = (TextView) view.findViewById(R.id.tv_filte_go);
                                                                                                                                                                    if (tvFilteGo2 != null) {
                                                                                                                                                                        TextView tvMonthProfitLossTitle2 = (TextView) view.findViewById(R.id.tv_month_profit_loss_title);
                                                                                                                                                                        if (tvMonthProfitLossTitle2 != null) {
                                                                                                                                                                            // tv_start_date is checked after tv_end_date and
                                                                                                                                                                            // tv_month_profit_loss_title because lookups follow
                                                                                                                                                                            // sorted field names, not any visual order in the
                                                                                                                                                                            // layout.
                                                                                                                                                                            TextView tvStartDate2 = (TextView) view.findViewById(R.id.tv_start_date);
                                                                                                                                                                            if (tvStartDate2 != null) {
                                                                                                                                                                                TextView tvToolbarTitle2 = (TextView) view.findViewById(R.id.tv_toolbar_title);
                                                                                                                                                                                if (tvToolbarTitle2 != null) {
                                                                                                                                                                                    // The cast succeeds only if the view with this id is
                                                                                                                                                                                    // a CardView, whatever its tv_ prefix suggests.
                                                                                                                                                                                    CardView tvToolbarTitleCard2 = (CardView) view.findViewById(R.id.tv_toolbar_title_card);
                                                                                                                                                                                    if (tvToolbarTitleCard2 != null) {
                                                                                                                                                                                        CardView week2 = (CardView) view.findViewById(R.id.week);
                                                                                                                                                                                        if (week2 != null) {
                                                                                                                                                                                            // weekbutton is the forty-sixth and last lookup;
                                                                                                                                                                                            // passing it means every required view exists.
                                                                                                                                                                                            Button weekbutton2 = (Button) view.findViewById(R.id.weekbutton);
                                                                                                                                                                                            if (weekbutton2 != null) {
                                                                                                                                                                                                // Arguments go in constructor order, with view cast
                                                                                                                                                                                                // to ConstraintLayout. This cast is the only check
                                                                                                                                                                                                // on the root's type, so a root of any other type
                                                                                                                                                                                                // throws ClassCastException even after every child
                                                                                                                                                                                                // was found.
                                                                                                                                                                                                ActivityPtlDashbordBinding activityPtlDashbordBinding = new ActivityPtlDashbordBinding((ConstraintLayout) view, Yesterday2, Yesterdaybutton2, abc2, aproxProffitAndLoss2, btnToday2, cardGraph2, cardMenu2, cvToday2, dateLayout2, deliveredLayout2, ivBillingBlue2, ivGraph2, ivMenu2, ivMonthProfitLoss2, ivPickupDone2, ivPickupGenerated2, l12, layoutClientBill2, layoutPickupDone2, layoutPickupGenerated2, layoutPl2, layoutVendorBill2, month2, monthHoExpenseLayout2, monthSiteExpenseLayout2, monthbutton2, pickupDone2, pickupGenerated2, textPickupDone2, totalClientBill2, totalDelivered2, totalDocket2, totalInTransit2, totalInTransitLayout2, totalUniqueClient2, totalUniqueClientLayout2, totalVendorBill2, totalWeightBooked2, tvEndDate2, tvFilteGo2, tvMonthProfitLossTitle2, tvStartDate2, tvToolbarTitle2, tvToolbarTitleCard2, week2, weekbutton2);
                                                                                                                                                                                                // This is the only success path; the throw below can
                                                                                                                                                                                                // be reached only through the else branches.
                                                                                                                                                                                                return activityPtlDashbordBinding;
                                                                                                                                                                                            }
                                                                                                                                                                                            // The else branches run from the innermost lookup
                                                                                                                                                                                            // outward. Reaching this one means all views up to
                                                                                                                                                                                            // week were found and only weekbutton failed.
                                                                                                                                                                                            id = R.id.weekbutton;
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = R.id.week;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = R.id.tv_toolbar_title_card;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = R.id.tv_toolbar_title;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                id = R.id.tv_start_date;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = R.id.tv_month_profit_loss_title;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = R.id.tv_filte_go;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // Example: a layout missing only tv_end_date passes
                                                                                                                                                                    // thirty-eight lookups, fails the thirty-ninth and
                                                                                                                                                                    // lands here. The exception names tv_end_date, and
                                                                                                                                                                    // tv_filte_go and the six lookups after it are never
                                                                                                                                                                    // run.
                                                                                                                                                                    id = R.id.tv_end_date;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                id = R.id.totalWeightBooked;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            id = R.id.totalVendorBill;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = R.id.totalUniqueClient_layout;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = R.id.totalUniqueClient;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = R.id.totalInTransit_layout;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = R.id.totalInTransit;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = R.id.totalDocket;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = R.id.totalDelivered;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = R.id.totalClientBill;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.text_pickup_done;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.pickupGenerated;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // pickupDone is the twenty-seventh lookup; failing
                                                                                                                    // here means the first twenty-six views, through
                                                                                                                    // monthbutton, were all found.
                                                                                                                    id = R.id.pickupDone;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.monthbutton;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.month_site_expense_layout;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.month_ho_expense_layout;
                                                                                                    }
                                                                                                } else {
                                                                                                    // A missing month card is reported here even when
                                                                                                    // monthbutton is also missing, because month is
                                                                                                    // checked three lookups earlier.
                                                                                                    id = R.id.month;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.layout_vendor_bill;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.layout_pl;
                                                                                        }
                                                                                    } else {
                                                                                        // Only layout_pickupGenerated failed at this point;
                                                                                        // layout_pl and layout_vendor_bill, which come after
                                                                                        // it, were not looked up.
                                                                                        id = R.id.layout_pickupGenerated;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.layout_pickupDone;
                                                                                }
                                                                            } else {
                                                                                id = R.id.layout_client_bill;
                                                                            }
                                                                        } else {
                                                                            id = R.id.l1;
                                                                        }
                                                                    } else {
                                                                        id = R.id.iv_pickupGenerated;
                                                                    }
                                                                } else {
                                                                    id = R.id.iv_pickupDone;
                                                                }
                                                            } else {
                                                                // A missing ivMonthProfitLoss lands here at lookup
                                                                // fourteen, long before the similarly named
                                                                // tvMonthProfitLossTitle at lookup forty-one is
                                                                // reached.
                                                                id = R.id.iv_month_profit_loss;
                                                            }
                                                        } else {
                                                            id = R.id.iv_menu;
                                                        }
                                                    } else {
                                                        id = R.id.iv_graph;
                                                    }
                                                } else {
                                                    id = R.id.iv_billing_blue;
                                                }
                                            } else {
                                                id = R.id.delivered_layout;
                                            }
                                        } else {
                                            // dateLayout is the ninth lookup, so this branch means
                                            // the eight views before it were found.
                                            id = R.id.date_layout;
                                        }
                                    } else {
                                        id = R.id.cv_today;
                                    }
                                } else {
                                    id = R.id.card_menu;
                                }
                            } else {
                                id = R.id.card_graph;
                            }
                        } else {
                            id = R.id.btn_today;
                        }
                    } else {
                        id = R.id.aproxProffitAndLoss;
                    }
                } else {
                    // Reaching here means the Yesterday card and Yesterdaybutton were found but no
                    // view in the tree carries R.id.abc.
                    id = R.id.abc;
                }
            } else {
                id = R.id.Yesterdaybutton;
            }
        } else {
            // This is the outermost else: the very first lookup failed, so nothing else was looked
            // up and the message names Yesterday even if more of the layout is missing.
            id = R.id.Yesterday;
        }
        // Reports the single failed id by its full resource name, in package:type/entry form,
        // taken from the root's Resources. Throwing NullPointerException instead of returning null
        // means callers never receive a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
