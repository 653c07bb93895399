/*
 * Supplies CommentTag views to a TagFlowLayout and keeps selection state on the tag objects
 * themselves. A click flips the tag's selected flag and re-renders, and getAllSelectedTag later
 * collects the flagged tags. An optional listener can veto a click before anything changes.
 */
package com.garlanix.tg.parent.ui.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.comment.model.CommentTag;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentTagAdapter extends TagAdapter<CommentTag> {
    private OnTagItemClickListener mOnTagItemClickListener;
    private LayoutInflater mLayoutInflater;

    public CommentTagAdapter(Context context, List<CommentTag> datas) {
        super(datas);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取所有被选中的标签
     */
    public List<CommentTag> getAllSelectedTag() {
        List<CommentTag> tags = new ArrayList<>();
        // Scans every item in adapter order and returns an empty list when none is selected.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isSelected()) {
                tags.add(getItem(i));
            }
        }
        return tags;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        mOnTagItemClickListener = onTagItemClickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, CommentTag commentTag) {
        View tagView = mLayoutInflater.inflate(R.layout.item_store_comment_tag, parent, false);
        TextView textView = tagView.findViewById(R.id.store_comment_tag);
        textView.setText(commentTag.getTag());
        // The view's selected state mirrors the model, so when notifyDataChanged rebuilds the
        // views the highlight follows the flag.
        textView.setSelected(commentTag.isSelected());
        textView.setOnClickListener(v -> {
            // When the listener returns true, the click is swallowed and the flag stays as it was;
            // with no listener, every click toggles.
            if (mOnTagItemClickListener != null && mOnTagItemClickListener.shouldInterceptSelected()) {
                return;
            }
            getItem(position).setSelected(!getItem(position).isSelected());
            notifyDataChanged();
        });
        return tagView;
    }

    public interface OnTagItemClickListener {
        boolean shouldInterceptSelected();
    }
}
