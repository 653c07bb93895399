/*
 * Feeds the list of current group members for choosing which ones to remove. It uses the same row
 * layout, letter headers and SectionIndexer lookup as the contact picker, but reads a
 * GroupMember's image URL and member name. Members whose ids are in doneSelectIds get no select
 * icon at all. Other members show a picked or unpicked icon according to selectIds.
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
import com.garlanix.tg.parent.ui.im.model.GroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群成员删除界面
 */

public class DeleteGroupContactAdapter extends SingleTypeAdapter<GroupMember> implements SectionIndexer {


    /**
     * Ids marked for removal; getSelectIds returns this same list, not a copy.
     */
    private List<String> selectIds = new ArrayList<>();
    private List<String> doneSelectIds = new ArrayList<>();

    /**
     * Adds the id if it is absent and removes it if it is present, so a second tap undoes the
     * first.
     */
    public void setSelectIds(String identify) {
        if (selectIds.contains(identify)) {
            selectIds.remove(identify);
        } else {
            selectIds.add(identify);
        }
    }

    /**
     * Stores the passed list itself, with no copy, so the caller's later edits show on the next
     * redraw.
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

    public DeleteGroupContactAdapter(Context context) {
        super(context);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A '#' request is matched against members whose first character is '~'.
        if (sectionIndex == '#') {
            sectionIndex = '~';
        }

        // Returns the first member whose first character equals the section code. For example,
        // first characters A, C, C with section 'C' give 1; when nothing matches, the result is 0.
        for (int i = 0; i < getCount(); i++) {
            GroupMember child = getItem(i);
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
        // Returns the first character as its numeric code, for example "C" gives 67, which is the
        // same unit getPositionForSection compares.
        return getItem(position).getFirstChar().charAt(0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Reuses the passed row and its tagged holder when there is one; it inflates a new row
        // only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GroupMember child = getItem(position);
        String identify = child.getIdentify();
        ImageHelper.loadImageCacheAvatar(getContext(), child.getImageUrl(), viewHolder.imgHeader, true);
        viewHolder.tvName.setText(child.getMemberName());
        // Visibility is reset to VISIBLE on every bind, so a recycled row that was hidden for a
        // done member shows its icon again.
        viewHolder.imageSelect.setVisibility(View.VISIBLE);
        if (doneSelectIds.contains(identify)) {
            viewHolder.imageSelect.setVisibility(View.GONE);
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
     * Shows the header when a row's first character differs from the previous row's. For example,
     * with A, C, C, rows 0 and 1 show a letter and row 2 hides its letter. Each branch sets the
     * visibility explicitly for recycled rows.
     */
    private void setLetter(GroupMember child, TextView tvLetter, int position) {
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
