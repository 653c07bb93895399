/*
 * Binds AddBankCardFragment's views from its inflated layout with ButterKnife and wires their
 * events back to the fragment. The constructor looks up each view by id and stores it in a
 * fragment field. It then attaches two click listeners that call onViewClicked and a text watcher
 * that calls onBackCard. Views that carry listeners are also kept here, so unbind can detach
 * exactly what was attached. unbind may run only once.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  private View layoutBankView;

  private View editIdCardView;

  /**
   * Kept so that unbind can pass this same watcher instance to removeTextChangedListener, which
   * removes a listener by identity.
   */
  private TextWatcher editIdCardTextWatcher;

  private View btnAddBankView;

  @UiThread
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException, naming this description, if the layout has no
    // such id. castView fails the same way when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onViewClicked'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", RelativeLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_id_card, "field 'editIdCard' and method 'onBackCard'");
    target.editIdCard = Utils.castView(view, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    editIdCardView = view;
    // Only afterTextChanged forwards anything. It passes the whole current Editable of the id card
    // field after each edit.
    editIdCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onBackCard(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editIdCardTextWatcher);
    // The add button is never stored on the fragment. It shares onViewClicked with the bank row,
    // and the clicked view passed in is the only thing that tells the two apart.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'onViewClicked'");
    btnAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here with this exception
    // rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.mToolbar = null;
    target.layoutBank = null;
    target.editAccount = null;
    target.editIdCard = null;

    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    ((TextView) editIdCardView).removeTextChangedListener(editIdCardTextWatcher);
    editIdCardTextWatcher = null;
    editIdCardView = null;
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
  }
}
