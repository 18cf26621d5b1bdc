/*
 * Implements the pin-code dialog binding. Setters record a bit in mDirtyFlags and request a
 * rebind, and executeBindings later copies the variables into the views. mDirtyFlags is the state
 * shared by the setters and executeBindings. Each write to it happens under the object's lock, and
 * executeBindings takes and clears it in one step, so a change made while views are being written
 * is kept for the next pass. Bit 0x8 stands for a full rebind and is included in every view
 * group's mask, which makes the first pass after construction write every view.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class PinCodeDialogBindingImpl extends PinCodeDialogBinding {

  /**
   * No included sub-layouts in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps R.id.cross to slot 9 of the bindings array; the constructor reads that slot for the cross
   * field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cross, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;

  public PinCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the bindings array size, covering slots 0 to 9 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PinCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 because no observable fields are tracked, which matches onFieldChange
    // always returning false; slots 9, 2 and 3 become cross, tvCity and tvState.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each tag is cleared once the view is held in a field; from then on the views are reached
    // only through these references.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvCity.setTag(null);
    this.tvState.setTag(null);
    // Attaches this binding to the root view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone matches the masks 0xa, 0x9 and 0xc, so any bits
        // already set are covered.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including only 0x8 after invalidateAll, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 6 = avail, 3 = address, 8 = charges
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare; a value of the wrong type for a known id
    // throws ClassCastException from the cast.
    boolean variableSet = true;
    if (BR.avail == variableId) {
      setAvail((java.lang.String) variable);
    }
    else if (BR.address == variableId) {
      setAddress((com.galvatro.odreporting.models.ServiceAvailibilityModel.Datum) variable);
    }
    else if (BR.charges == variableId) {
      setCharges((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAvail(@Nullable java.lang.String Avail) {
    // Sets bit 0x1 so the next pass updates only the views keyed to avail plus nothing else,
    // unless other bits are also set.
    this.mAvail = Avail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the avail property before the rebind is requested.
    notifyPropertyChanged(BR.avail);
    super.requestRebind();
  }
  @Override
  public void setAddress(@Nullable com.galvatro.odreporting.models.ServiceAvailibilityModel.Datum Address) {
    this.mAddress = Address;
    synchronized(this) {
      // Bit 0x2 selects the address block through mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.address);
    super.requestRebind();
  }
  @Override
  public void setCharges(@Nullable java.lang.String Charges) {
    this.mCharges = Charges;
    synchronized(this) {
      // Bit 0x4 selects the charges text through mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.charges);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a setter running after this sets a fresh bit and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals so one pass uses a consistent set of values.
    java.lang.String avail = mAvail;
    com.galvatro.odreporting.models.ServiceAvailibilityModel.Datum address = mAddress;
    java.lang.String charges = mCharges;

    int addressServiceableViewVISIBLEViewGONE = 0;
    java.lang.Boolean addressOda = null;
    java.lang.String addressPinCode = null;
    java.lang.String addressCityName = null;
    java.lang.Boolean addressServiceable = null;
    boolean addressOdaBoolean = false;
    boolean addressServiceableBoolean = false;
    android.graphics.drawable.Drawable addressOdaBooleanMboundView7AndroidDrawableRupeesMboundView7AndroidDrawableThumb = null;
    android.graphics.drawable.Drawable addressServiceableBooleanMboundView4AndroidDrawableGreen_tickMboundView4AndroidDrawableRed_cross = null;
    java.lang.String addressBranchName = null;

    // 0xa is 0x2 (address) or 0x8 (full rebind); for example, after only setCharges the flags are
    // 0x4, this block is skipped and the address views keep their content.
    if ((dirtyFlags & 0xaL) != 0) {



        // With a null address every derived value stays null and both booleans stay false.
        if (address != null) {
            // read address.oda
            addressOda = address.getOda();
            // read address.serviceable
            addressServiceable = address.getServiceable();
            // read address.branchName
            addressBranchName = address.getBranchName();
            // read address.pinCode
            addressPinCode = address.getPinCode();
            // read address.cityName
            addressCityName = address.getCityName();
        }

        // safeUnbox turns a null Boolean into false, so a missing oda or serviceable value is
        // treated as false: a null address gives red_cross, thumb, and a GONE mboundView6.
        addressOdaBoolean = androidx.databinding.ViewDataBinding.safeUnbox(addressOda);
        addressServiceableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(addressServiceable);
        if((dirtyFlags & 0xaL) != 0) {
            if(addressOdaBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(addressServiceableBoolean) {
                    dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
            }
        }
        // mboundView6 is shown only when serviceable is true and is removed from layout otherwise.
        addressServiceableViewVISIBLEViewGONE = (addressServiceableBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        // rupees when oda is true, thumb otherwise; drawables are loaded through
        // AppCompatResources with each view's own context.
        addressOdaBooleanMboundView7AndroidDrawableRupeesMboundView7AndroidDrawableThumb = addressOdaBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.rupees) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.thumb);
        addressServiceableBooleanMboundView4AndroidDrawableGreen_tickMboundView4AndroidDrawableRed_cross = addressServiceableBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.green_tick) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.red_cross);
    }

    // All address-driven views are written together: the pin code into mboundView1, the city name
    // into tvCity, and the branch name into tvState.
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressPinCode);
        android.widget.ImageView view = this.mboundView4;
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(view, addressServiceableBooleanMboundView4AndroidDrawableGreen_tickMboundView4AndroidDrawableRed_cross);
        this.mboundView6.setVisibility(addressServiceableViewVISIBLEViewGONE);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, addressOdaBooleanMboundView7AndroidDrawableRupeesMboundView7AndroidDrawableThumb);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, addressCityName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, addressBranchName);
    }
    // 0x9 is avail or full rebind; with flags 0x1 only mboundView5 is updated.
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, avail);
    }
    // 0xc is charges or full rebind; mboundView8 shows the charges string.
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, charges);
    }
  }
  // dirty flag: 0x1 avail, 0x2 address, 0x4 charges, 0x8 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
