/*
 * Shows the contact list as a toolbar list screen with a fixed title, whose rows are teacher
 * groups drawn by ContactStoreAdapter. Each load request calls the injected presenter's
 * getContactList. The result comes back through onLoadSuccess or onLoadFailure, which hand the
 * groups or the error to the base list fragment. Tapping a teacher inside any group opens
 * ContactInfoActivity for that teacher's IM user id.
 */
package com.garlanix.tg.parent.ui.contact.fragment;

import android.os.Bundle;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.contact.activity.ContactInfoActivity;
import com.garlanix.tg.parent.ui.contact.adapter.ContactStoreAdapter;
import com.garlanix.tg.parent.ui.contact.contract.ContactListContract;
import com.garlanix.tg.parent.ui.contact.model.ContactListBean;
import com.garlanix.tg.parent.ui.contact.presenter.ContactListPresenter;

import java.util.ArrayList;

public class ContactListFragment extends BaseToolbarListFragment<ContactListPresenter> implements ContactListContract.View {

    public static ContactListFragment newInstance(Bundle bundle){
        ContactListFragment fragment = new ContactListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ContactStoreAdapter mAdapter;

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Built on first call and then reused, so every later call returns the same adapter with
        // the same click listener.
        if(mAdapter==null){
            mAdapter = new ContactStoreAdapter(getContext());
            mAdapter.setItemClickListener(item -> {
                startActivity(ContactInfoActivity.getIntent(getActivity(),item.getImUserId()));
            });
        }
        return mAdapter;
    }

    @Override
    protected String getTitle() {
        return "通讯录";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectContactListFragment(this);
    }

    @Override
    public void loadNext(int page) {
        // The page number is ignored, and every call fetches the whole list again.
        mPresenter.getContactList();
    }

    @Override
    public void onLoadFailure(ErrorResponse errorResponse) {
        super.onLoadFailure(errorResponse);
    }

    @Override
    public void onLoadSuccess(ContactListBean bean) {
        // A null bean, a null list and an empty list all become an empty list, so the base class
        // is always given a non-null list.
        if(bean!=null && bean.getTeacherAddressBookItems()!=null && bean.getTeacherAddressBookItems().size()>0){
            super.onLoadSuccess(bean.getTeacherAddressBookItems());
        }else{
            super.onLoadSuccess(new ArrayList<>());
        }
    }
}
