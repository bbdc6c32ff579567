/*
 * Builds the concrete binding for fragment_mine_index. mapBindings walks the inflated tree into a
 * 23-slot array, and the private constructor casts each slot to the field type the base class
 * expects; the root FrameLayout stays in slot 0. The layout declares no variables, so binding
 * state is a single dirty flag. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set. Every read and write of the
 * flag in these methods holds the instance lock.
 */
package com.bralafen.libmain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libmain.R;

public class FragmentMineIndexBindingImpl extends FragmentMineIndexBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 22
     * ids take slots 1 to 22 and the array needs 23 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlPullLayout, 1);
        sViewsWithIds.put(R.id.controlAppBarLayout, 2);
        sViewsWithIds.put(R.id.controlStatusBar, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.controlBackView, 5);
        sViewsWithIds.put(R.id.controlSearchBox, 6);
        sViewsWithIds.put(R.id.controlHeadShareView, 7);
        sViewsWithIds.put(R.id.controlHeadMoreView, 8);
        sViewsWithIds.put(R.id.controlIvAvatar, 9);
        sViewsWithIds.put(R.id.controlTvLetter, 10);
        sViewsWithIds.put(R.id.controlTvNickname, 11);
        sViewsWithIds.put(R.id.controlTvSign, 12);
        sViewsWithIds.put(R.id.controlTvRemark, 13);
        sViewsWithIds.put(R.id.controlSocialViews, 14);
        sViewsWithIds.put(R.id.controlTvFans, 15);
        sViewsWithIds.put(R.id.controlTvFollow, 16);
        sViewsWithIds.put(R.id.controlMyBtns, 17);
        sViewsWithIds.put(R.id.controlOrderBtn, 18);
        sViewsWithIds.put(R.id.controlOtherToolBar, 19);
        sViewsWithIds.put(R.id.controlFollowBtn, 20);
        sViewsWithIds.put(R.id.mTabLayout, 21);
        sViewsWithIds.put(R.id.controlViewPager, 22);
    }
    /**
     * The root from slot 0. It has no entry in sViewsWithIds, so it is held privately rather than
     * exposed as a field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMineIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMineIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Arguments follow the base constructor's
        // parameter order, not slot order. For example, controlFollowBtn is the third argument but
        // comes from slot 20, because R.id.controlFollowBtn maps to 20.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (me.dkzwm.widget.srl.SmoothRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.widget.QMUIViewPager) bindings[22]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[21]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root, so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty with a rebind requested, so hasPendingBindings reports true
        // from construction until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns 1 rather than merging bits, which is enough because hasPendingBindings only tests
     * for nonzero. The field starts as all ones before this first call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero. Right after construction it reads 1 and returns
     * true; after executeBindings it reads 0 and returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout has no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because the local field count given to the base class is 0, so nothing is
     * observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; there are no binding expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
