/*
 * Shows the contact list by building a ContactListFragment from the starting Intent's extras in
 * onCreateFragment.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.contact.fragment.ContactListFragment;

public class ContactListActivity extends SingleFragmentActivity {

    /**
     * This Intent carries no extras, so getExtras returns null and the fragment gets no arguments
     * unless a caller adds some.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context,ContactListActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return ContactListFragment.newInstance(getIntent().getExtras());
    }
}
