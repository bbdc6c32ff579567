/*
 * Concrete binding for a LinearLayout-rooted screen holding a navigation view and morning,
 * afternoon and night Buttons. The public constructor collects the root and four ids into a
 * five-slot array with mapBindings. The private constructor casts the slots into the superclass
 * fields, attaches itself to the root and starts dirty. It tracks no variables, so executeBindings
 * only clears the flag.
 */
package com.bralafen.libtalent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralafen.libtalent.R;

public class ActivitySkillDateChooseBindingImpl extends ActivitySkillDateChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order: navigation 1, then the morning, afternoon and night
        // buttons at 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNavigation, 1);
        sViewsWithIds.put(R.id.mMorningBtn, 2);
        sViewsWithIds.put(R.id.mAfternoonBtn, 3);
        sViewsWithIds.put(R.id.mNightBtn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySkillDateChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: root 0 plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySkillDateChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order 3, 2, 1, 4. All three buttons are
        // Buttons, so a wrong slot here would not fail a cast; it would silently put one button in
        // another's field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.bralafen.libbase.views.CustomNavigationView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
