/*
 * Shows the device's address-book contacts in a list filtered by the search text and hands a
 * tapped contact back to the calling activity. Loading goes through the injected presenter. Each
 * edit of the search field and a granted contacts permission call loadContacts, and the presenter
 * answers through setPhoneContact. That callback refills mContacts, the list the adapter reads. If
 * READ_CONTACTS is not yet held it is requested first, and the first load waits for
 * onRequestPermissionsResult.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.mine.contract.PhoneContactsContract;
import com.garlanix.tg.parent.ui.mine.model.PhoneContact;
import com.garlanix.tg.parent.ui.mine.presenter.PhoneContactsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts, filtered by the search field; tapping one returns its number to the
 * caller (result code 1, extra "number").
 */
public class PhoneContactsFragment extends MVPFragment<PhoneContactsPresenter> implements PhoneContactsContract.View {

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * here.
     */
    private static final int REQUEST_CONTACTS = 11;

    /**
     * Backing list of the adapter. It is cleared and refilled in place, never reassigned, so the
     * adapter keeps reading the current rows.
     */
    private final List<PhoneContact> mContacts = new ArrayList<>();
    private RecyclerView.Adapter<ContactHolder> mAdapter;
    private EditText mEditSearch;
    private TextView mTvEmpty;

    public static PhoneContactsFragment newInstance() {
        return new PhoneContactsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_contacts;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPhoneContactsFragment(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar((Toolbar) mView.findViewById(R.id.toolbar), "手机通讯录");
        mEditSearch = mView.findViewById(R.id.edit_search);
        mTvEmpty = mView.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecyclerView.Adapter<ContactHolder>() {
            @NonNull
            @Override
            public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
                PhoneContact contact = mContacts.get(position);
                holder.tvName.setText(contact.getName());
                holder.tvNumber.setText(contact.getNumber());
                // The listener captures this row's contact, so rebinding a recycled holder
                // replaces it with the new one. The result carries number and name with result
                // code 1, and then the host activity closes.
                holder.itemView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("number", contact.getNumber());
                    data.putExtra("name", contact.getName());
                    mActivity.setResult(1, data);
                    mActivity.finish();
                });
            }

            @Override
            public int getItemCount() {
                return mContacts.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new presenter query with the current text, so typing two
                // letters sends two queries, one per edit.
                loadContacts();
            }
        });
        // With the permission already granted the list loads at once; otherwise the first load
        // waits for the permission result.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    private void loadContacts() {
        // The text is trimmed, so a query of only spaces is sent as an empty string.
        mPresenter.getPhoneContact(mContext, mEditSearch.getText().toString().trim());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // An empty grantResults array, as when the request is cancelled, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                showToast("请允许读取通讯录");
            }
        }
    }

    @Override
    protected void load() {
    }

    @Override
    public void setPhoneContact(boolean success, List<PhoneContact> data) {
        // Old rows are dropped first, so after a failure or null data the list ends up empty.
        mContacts.clear();
        // Success with null data empties the list without a message; only a failure shows the
        // error toast.
        if (success && data != null) {
            mContacts.addAll(data);
        } else if (!success) {
            showToast("获取手机通讯录失败");
        }
        // The empty hint is updated after every reply, including a filter that matches nothing.
        mTvEmpty.setVisibility(mContacts.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvNumber;

        ContactHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_number);
        }
    }
}
