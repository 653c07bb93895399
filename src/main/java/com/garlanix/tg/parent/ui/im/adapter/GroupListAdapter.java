/*
 * Shows each Group as a row, inflating item_group only when no recycled row is given. The avatar
 * and name are overwritten on every call, so a reused row never keeps the previous group's
 * content.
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
import com.garlanix.tg.parent.ui.im.model.Group;

/**
 * The group chats the user is in: picture and name.
 */
public class GroupListAdapter extends SingleTypeAdapter<Group> {

    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group, parent, false);
        }
        Group group = getItem(position);
        // Loads faceUrl through the same cached-avatar helper, with the same flag, that the
        // contact list uses.
        ImageHelper.loadImageCacheAvatar(getContext(), group.getFaceUrl(), (ImageView) convertView.findViewById(R.id.img_header), true);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(group.getGroupName());
        return convertView;
    }
}
