/*
 * Feeds a contact list for choosing group members. Each row shows an avatar, a name, a select icon
 * and an alphabetic letter header, and the SectionIndexer methods let a fast-scroll index jump to
 * a letter. Selection is held in two id lists: selectIds, which setSelectIds toggles one id at a
 * time, and doneSelectIds, which is supplied whole from outside and marks contacts that are drawn
 * with the disabled selected icon. Neither setter redraws the list.
 */
package com.garlanix.tg.parent.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.widget.adapter.SingleTypeAdapter;
import com.garlanix.tg.parent.ui.im.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class AddGroupContactAdapter extends SingleTypeAdapter<Contact> implements SectionIndexer {


    /**
     * Ids picked in this screen; getSelectIds returns this live list, not a copy.
     */
    private List<String> selectIds = new ArrayList<>();
    private List<String> doneSelectIds = new ArrayList<>();

    /**
     * Toggles one id: an id that is present is removed and an absent one is added, so tapping a
     * contact twice leaves it unselected.
     */
    public void setSelectIds(String identify) {
        if (selectIds.contains(identify)) {
            selectIds.remove(identify);
        } else {
            selectIds.add(identify);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show on the
     * next redraw.
     */
    public void setDoneSelectIds(List<String> ids) {
        doneSelectIds = ids;
    }

    public List<String> getDoneSelectIds() {
        return doneSelectIds;
    }

    public List<String> getSelectIds() {
        return selectIds;
    }

    public AddGroupContactAdapter(Context context) {
        super(context);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A '#' section is looked up as items whose first character is '~'.
        if (sectionIndex == '#') {
            sectionIndex = '~';
        }

        // Linear scan for the first item whose first character equals the section code. For
        // example, with first characters A, A, B, section 'B' gives position 2, and a letter with
        // no match falls through to 0, the top.
        for (int i = 0; i < getCount(); i++) {
            Contact child = getItem(i);
            String first = child.getFirstChar();
            char temp=first.charAt(0);
            if (sectionIndex == temp) {
                return i;
            }

        }

        return  0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the item's first character, for example "B" gives
        // 66, which is the same value getPositionForSection compares against.
        return getItem(position).getFirstChar().charAt(0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Rows are recycled: a row is inflated and its holder stored as the tag only when no old
        // view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Contact child = getItem(position);
        String identify = child.getIdentify();
        ImageHelper.loadImageCacheAvatar(getContext(), child.getAvatarUrl(), viewHolder.imgHeader, true);
        viewHolder.tvName.setText(child.getName());
        viewHolder.imageSelect.setVisibility(View.VISIBLE);
        // Done ids are checked before picked ids, so a contact that is in both lists still shows
        // as disabled.
        if (doneSelectIds.contains(identify)) {
            viewHolder.imageSelect.setImageResource(R.mipmap.icon_radio_selected_disable);
        } else if (selectIds.contains(identify)) {
            viewHolder.imageSelect.setImageResource(R.mipmap.icon_radio_selected);
        } else {
            viewHolder.imageSelect.setImageResource(R.mipmap.icon_radio_unselected);
        }
        setLetter(child, viewHolder.tvLetter, position);
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.image_select)
        ImageView imageSelect;
        @BindView(R.id.img_header)
        ImageView imgHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_letter)
        TextView tvLetter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Headers group rows by first character. For example, with A, A, B, row 0 shows "A", row 1's
     * header is hidden and row 2 shows "B". Every branch sets the visibility, so a recycled row
     * never keeps a stale header.
     */
    private void setLetter(Contact child, TextView tvLetter, int position) {
        // 获取分类首字母
        String first = child.getFirstChar();
        if (position == 0) {
            // 第一项总是显示分类首字母
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(first);
        } else {
            // 与上一项首字母相同则隐藏，否则显示
            String currentName = getItem(position).getFirstChar();
            String lastName = getItem(position - 1).getFirstChar();
            if (currentName.equals(lastName)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(currentName);
            }
        }
    }
}
