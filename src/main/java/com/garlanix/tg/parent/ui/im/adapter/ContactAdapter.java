/*
 * Renders each Contact row, inflating a layout only when no recycled row is given. Every call then
 * hides the selection marker, loads the avatar, sets the name, and shows the letter header only on
 * the first row of a letter group.
 */
package com.garlanix.tg.parent.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.adapter.SingleTypeAdapter;
import com.garlanix.tg.parent.ui.im.model.Contact;

/**
 * The IM address book: avatar and name of each friend, with the section letter above the first
 * friend of each letter (the list is sorted by letter).
 */
public class ContactAdapter extends SingleTypeAdapter<Contact> {

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_list, parent, false);
        }
        Contact contact = getItem(position);
        // The shared row layout has a selection image that this list never uses, so it is hidden
        // on every call, recycled rows included.
        convertView.findViewById(R.id.image_select).setVisibility(View.GONE);
        ImageHelper.loadImageCacheAvatar(getContext(), contact.getAvatarUrl(), (ImageView) convertView.findViewById(R.id.img_header), true);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.getName());
        TextView tvLetter = convertView.findViewById(R.id.tv_letter);
        String letter = contact.getFirstChar();
        // A header shows when the position is 0, when the letter is null, or when the letter
        // differs from the previous row's; for example, letters A, A, B show headers on rows 0 and
        // 2.
        boolean first = position == 0 || letter == null || !letter.equals(getItem(position - 1).getFirstChar());
        // Visibility is set both ways because a recycled row may still carry the other state.
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        return convertView;
    }
}
