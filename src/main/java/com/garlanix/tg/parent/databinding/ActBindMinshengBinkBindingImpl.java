/*
 * Concrete binding for act_bind_minsheng_bink. A static table maps 13 view ids to slots 1 to 13 of
 * a 14-entry array; mapBindings fills that array by walking the root view, slot 0 being the root
 * RelativeLayout, and the private constructor casts each slot and hands it to the parent's fields.
 * The layout has no variables or observed fields, so the dirty flag is the only state and
 * executeBindings just clears it.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActBindMinshengBinkBindingImpl extends ActBindMinshengBinkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the bindings array; changing one needs the same change in the
    // casts passed to super below.
    sViewsWithIds.put(R.id.rl, 1);
    sViewsWithIds.put(R.id.title_bar_common_right_text, 2);
    sViewsWithIds.put(R.id.title_bar_common_back, 3);
    sViewsWithIds.put(R.id.title_bar_common_left_title, 4);
    sViewsWithIds.put(R.id.title_bar_common_title, 5);
    sViewsWithIds.put(R.id.et_name, 6);
    sViewsWithIds.put(R.id.tv_cardId, 7);
    sViewsWithIds.put(R.id.et_cardId, 8);
    sViewsWithIds.put(R.id.et_binkCardId, 9);
    sViewsWithIds.put(R.id.tv_open_bink_name, 10);
    sViewsWithIds.put(R.id.ll_tip, 11);
    sViewsWithIds.put(R.id.et_phone, 12);
    sViewsWithIds.put(R.id.btn_add, 13);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with all bits set so the instance counts as having pending bindings until
   * executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ActBindMinshengBinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root slot plus the 13 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActBindMinshengBinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root so bind can find
    // it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is assigned, so the requested rebind sees a fully built
    // instance.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the single flag in use; requestRebind schedules executeBindings, which sets it
          // back to 0.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings has cleared the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is reported as set and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view values are written here.
      mDirtyFlags = 0;
    }
  }
}
