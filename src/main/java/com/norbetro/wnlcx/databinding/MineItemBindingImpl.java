/*
 * Data-binding class for the mine_item layout, which fills a row's ImageView from the img resource
 * id and its TextView from title. Each setter stores its value, sets one dirty bit under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The view with id version is not bound to any variable; it is
 * handed to the base class as a field. The constructor calls invalidateAll, so the first pass
 * pushes both values even if neither setter has been called.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;

/** Binds img (icon resource id) and title of layout mine_item. */
public class MineItemBindingImpl extends MineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    // Maps the version view to slot 3 of the bindings array, which the private constructor passes
    // on to the base class.
    sViewsWithIds.put(R.id.version, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 0x1 marks img, 0x2 marks title and 0x4 marks the whole binding as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Asks for 4 slots: 0 to 2 hold the bound root, image and text views, and 3 holds the
        // version view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which is part of both masks in executeBindings (0x5 and 0x6), so the
            // next pass rebinds the image and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.img == variableId) {
            setImg((Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            // Returning false for any other id tells the caller that this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setImg(@Nullable Integer img) {
        this.mImg = img;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observable, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter called during binding
            // sets its bit again for the next pass and the change is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer img = mImg;
        String title = mTitle;
        // an unset icon (null or 0) leaves the image empty
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into 0, so null and 0 both clear the image, while an id such as
            // R.drawable.x sets it.
            int imgRes = ViewDataBinding.safeUnbox(img);
            if (imgRes != 0) {
                this.mboundView1.setImageResource(imgRes);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
        }
        // Runs when the title bit (0x2) or the full-rebind bit (0x4) is set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
}
