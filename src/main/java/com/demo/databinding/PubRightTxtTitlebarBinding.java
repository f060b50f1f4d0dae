/*
 * Data binding for the pub_right_txt_titlebar layout. Each inflate and bind overload ends in
 * bind's tag check and then the constructor, which maps the root RelativeLayout and three id'd
 * children into public fields. The layout has no variables or observed fields. The only state is
 * mDirtyFlags: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package com.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.R;

public class PubRightTxtTitlebarBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root and has no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_left_layout, 1);
        sViewsWithIds.put(R.id.txt_center_title, 2);
        sViewsWithIds.put(R.id.right_txt, 3);
    }
    @NonNull
    public final TextView rightTxt;
    @NonNull
    public final RelativeLayout titlebar;
    @NonNull
    public final TextView txtCenterTitle;
    @NonNull
    public final RelativeLayout txtLeftLayout;
    /**
     * Starts at -1 (non-zero) so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public PubRightTxtTitlebarBinding(@NonNull DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        super(bindingComponent, root, 0);
        // Produces 4 slots: index 0 is the root, and 1 to 3 follow sViewsWithIds (left layout,
        // center title, right text).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rightTxt = (TextView) bindings[3];
        this.titlebar = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind checked; setRootTag then records this binding on
        // the root.
        this.titlebar.setTag(null);
        this.txtCenterTitle = (TextView) bindings[2];
        this.txtLeftLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing but a full rebind can be dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PubRightTxtTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PubRightTxtTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then rejects the view unless its tag matches this
        // layout.
        return bind(inflater.inflate(R.layout.pub_right_txt_titlebar, null, false), bindingComponent);
    }

    @NonNull
    public static PubRightTxtTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PubRightTxtTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PubRightTxtTitlebarBinding) DataBindingUtil.inflate(inflater, R.layout.pub_right_txt_titlebar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PubRightTxtTitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PubRightTxtTitlebarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag means the view did not come from this layout, so it throws
        // instead of casting views wrongly.
        if (!"layout/pub_right_txt_titlebar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PubRightTxtTitlebarBinding(bindingComponent, view);
    }
}
