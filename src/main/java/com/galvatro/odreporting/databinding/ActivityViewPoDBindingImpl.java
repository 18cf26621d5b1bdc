/*
 * Applies three bindable values to the activity_view_po_d views: a Boolean that switches between
 * an image and a list, the image's drawable, and the list's adapter. Each setter stores its value,
 * sets one dirty bit and requests a rebind; executeBindings later takes and clears all bits under
 * the lock and touches only the views whose bits are set. invalidateAll sets a separate bit that
 * every mask includes, so the first pass after construction applies all three values.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class ActivityViewPoDBindingImpl extends ActivityViewPoDBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by ID; slots 0 to 2 (root, list and image) are filled by
        // mapBindings from their layout tags, giving five slots in all.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_no_data_found, 4);
    }

    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewPoDBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must stay one more than the highest slot used, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityViewPoDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched; only the setter bits drive rebinding.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The image and the list have bound expressions, so their mapping tags are cleared just as
        // the root's is.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; bits 0x1, 0x2 and 0x4 belong to imageVisible,
            // imageDrawable and adapter.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.imageVisible == variableId) {
            setImageVisible((java.lang.Boolean) variable);
        } else if (BR.imageDrawable == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.galvatro.odreporting.adapter.ViewPodAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageVisible(@Nullable Boolean ImageVisible) {
        this.mImageVisible = ImageVisible;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageVisible);
        super.requestRebind();
    }

    @Override
    public void setImageDrawable(@Nullable android.graphics.drawable.Drawable ImageDrawable) {
        this.mImageDrawable = ImageDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageDrawable);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.galvatro.odreporting.adapter.ViewPodAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means any setter call after this point schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean imageVisible = mImageVisible;
        boolean dynamicImageVisibleBoolean = false;
        com.galvatro.odreporting.adapter.ViewPodAdapter adapter = mAdapter;
        android.graphics.drawable.Drawable imageDrawable = mImageDrawable;
        int mImageVisibleEmptyView = 0;
        int mImageVisibleEmpty = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset imageVisible hides the image
            // and shows the list.
            dynamicImageVisibleBoolean = ViewDataBinding.safeUnbox(imageVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                if (dynamicImageVisibleBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // the list is hidden while the image is shown, and the other way round
            mImageVisibleEmptyView = ((dynamicImageVisibleBoolean) ? (View.GONE) : (View.VISIBLE));
            mImageVisibleEmpty = ((dynamicImageVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa is imageDrawable plus invalidate-all; for example, after setImageDrawable only,
        // flags are 0x2, so 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, imageVisible true shows the image and hides the list.
            this.image.setVisibility(mImageVisibleEmpty);
            this.mboundView1.setVisibility(mImageVisibleEmptyView);
        }
        // 0xc is adapter plus invalidate-all, so the list gets the adapter on the first pass and
        // again only after setAdapter.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
