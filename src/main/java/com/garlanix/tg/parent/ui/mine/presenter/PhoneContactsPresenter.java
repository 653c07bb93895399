/*
 * Reads phone numbers from the device contacts provider, optionally filtered by a name substring,
 * and gives the view a list grouped by the first letter of each contact's sort key. Rows without a
 * number are skipped, and whitespace is stripped from the rest. Any exception during the query or
 * the reading ends with the view getting a false flag and the contacts collected so far. A missing
 * read-contacts permission, which makes the query throw SecurityException, is one such case.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.mine.contract.PhoneContactsContract;
import com.garlanix.tg.parent.ui.mine.model.PhoneContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 联系人
 */
public class PhoneContactsPresenter extends BasePresenter3<PhoneContactsContract.View> implements PhoneContactsContract.Presenter {

    @Inject
    public PhoneContactsPresenter() {
    }

    @Override
    public void getPhoneContact(Context mContext, String queryString) {

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String selection;
        String[] sel;
        // A non-empty query becomes a LIKE match anywhere in the display name, so "an" matches
        // "Dan" and "Brand". Otherwise every phone row is returned.
        if (!StringUtils.isEmpty(queryString)) {
            selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "  like ?";
            sel = new String[]{"%" + queryString + "%"};
        } else {
            selection = null;
            sel = null;
        }
        List<PhoneContact> phoneContacts = new ArrayList<>();
        try {
            //查询联系人姓名和号码
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    "data1", "contact_id", "sort_key"};
            // "data1" is the column that Phone.NUMBER names, so the number lookup below finds it
            // by name.
            Cursor phones = mContext.getContentResolver().query(uri, projection, selection,
                    sel, "sort_key");
            while (phones.moveToNext()) {
                String name = phones.getString(phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = phones.getString(phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Index 3 is sort_key in the projection above.
                String sortkey = phones.getString(3);

                // Entries without a number are skipped. The rest have every whitespace run
                // removed, so "123 456 789" becomes "123456789".
                if (StringUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                // 得到手机号码
                String number = phoneNumber.replaceAll("\\s*", "");
                PhoneContact contact = new PhoneContact();
                contact.setNumber(number);
                contact.setName(name);
                contact.setFirstChar(getSortkey(sortkey));
                phoneContacts.add(contact);
            }
            // Sorting comes after the cursor is closed. Collections.sort is stable, so contacts
            // with the same first letter keep the query's sort_key order. "#" sorts before "A"
            // because its character code is lower.
            phones.close();

            //根据Sort_key排序
            Collections.sort(phoneContacts, (lhs, rhs) -> lhs.getFirstChar().compareTo(rhs.getFirstChar()));
            //返回联系人数据
            mView.setPhoneContact(true, phoneContacts);

        } catch (Exception e) {
            LogUtils2.d("PhoneContactsPresenter", "获取手机通讯失败", e);
            mView.setPhoneContact(false, phoneContacts);
        }

    }

    /**
     * Maps a sort key to its upper-cased first character if that is a Latin letter from A to Z,
     * else to "#". For example, "bob" gives "B" and "7" gives "#".
     */
    private String getSortkey(String sortKeyString) {
        String sortKey = sortKeyString.substring(0, 1).toUpperCase();
        if (sortKey.matches("[A-Z]")) {
            return sortKey;
        } else {
            return "#";
        }
    }

}
