/*
 * Concrete binding for activity_add_or_edit_child. mapBindings walks the root view into a 24-entry
 * array: slot 0 is the root LinearLayout, slot 1 a second LinearLayout kept in mboundView1, and
 * slots 2 to 23 the views listed in sViewsWithIds. The private constructor casts each slot and
 * passes it to the parent's fields in the parent's parameter order, which differs from slot order.
 * The layout declares no variables or observed fields, so the dirty flag is the only state and
 * executeBindings only clears it.
 */
package com.garlanix.tg.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

public class ActivityAddOrEditChildBindingImpl extends ActivityAddOrEditChildBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the bindings array; changing one requires the same change in the
    // casts passed to super below.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.img_toolbar_logo, 3);
    sViewsWithIds.put(R.id.txt_toolbar_title, 4);
    sViewsWithIds.put(R.id.tv_family_manage, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.tv_school_name_new, 7);
    sViewsWithIds.put(R.id.tv_no_school_title, 8);
    sViewsWithIds.put(R.id.tv_add_message, 9);
    sViewsWithIds.put(R.id.txt_grade_point, 10);
    sViewsWithIds.put(R.id.txt_child_grade, 11);
    sViewsWithIds.put(R.id.ll_child_class, 12);
    sViewsWithIds.put(R.id.txt_child_class, 13);
    sViewsWithIds.put(R.id.img_child_advertisement, 14);
    sViewsWithIds.put(R.id.layout_header, 15);
    sViewsWithIds.put(R.id.img_header, 16);
    sViewsWithIds.put(R.id.img_right_01, 17);
    sViewsWithIds.put(R.id.tv_child_name, 18);
    sViewsWithIds.put(R.id.iv_child_name, 19);
    sViewsWithIds.put(R.id.tv_point_id_card, 20);
    sViewsWithIds.put(R.id.edit_id, 21);
    sViewsWithIds.put(R.id.tv_add_child_hint, 22);
    sViewsWithIds.put(R.id.tv_save, 23);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set so a new instance reports pending bindings until executeBindings
   * first runs.
   */
  private long mDirtyFlags = -1L;
  /**
   * Slot 1 has no entry in sViewsWithIds, so this view is held only here and never exposed through
   * the parent's fields.
   */
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityAddOrEditChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 covers slot 0 for the root, slot 1 for mboundView1 and slots 2 to 23 for the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityAddOrEditChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order; for example
    // editId comes first but is read from slot 21.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // The inner layout's tag is cleared the same way as the root's.
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can find it.
    setRootTag(root);
    // Called last, after both layout fields are set, so the requested rebind sees a fully built
    // instance.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the single flag in use; requestRebind schedules executeBindings, which resets
          // it to 0.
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
    // No variables exist, so every id is accepted as set and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view values are written here.
      mDirtyFlags = 0;
    }
  }
}
