/*
 * LinearLayout that shows comments by inflating one row per CommentModel instead of using an
 * adapter. setDatas stores the list and calls notifyDataSetChanged, which removes every child and
 * rebuilds each row through getView. A row's text joins a clickable commenter name, an optional "
 * 回复 " clause with a clickable replied-to name, and the content formatted by UrlUtils. Taps and
 * long presses on a row reach the listeners with the row position only when that row's
 * HighlightMovementMethod reports isPassToTv.
 */
package com.garlanix.tg.parent.ui.child.circle.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.spannable.HighlightMovementMethod;
import com.garlanix.tg.common.ui.trends.spannable.SpannableClickable;
import com.garlanix.tg.parent.ui.child.circle.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentListView extends LinearLayout {

    /**
     * Color of the clickable name spans, read from index 0 of the PraiseListView styleable; stays
     * 0 with the one-argument constructor, which does not call initAttrs.
     */
    private int itemColor;
    /**
     * Passed to HighlightMovementMethod for both of its color arguments; read from index 1.
     */
    private int itemSelectorColor;
    /**
     * Null until setDatas is first called; notifyDataSetChanged treats null like an empty list.
     */
    private List<CommentModel> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Created on the first getView call and reused for later rows.
     */
    private LayoutInflater layoutInflater;

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // Inflated without a parent; notifyDataSetChanged supplies the layout params when it adds
        // the row.
        View view = layoutInflater.inflate(R.layout.circle_item_comment, null, false);
        TextView commentTv = (TextView) view.findViewById(R.id.tv_comment);

        // Each row gets its own movement method, so the click checks below read only that row's
        // state.
        HighlightMovementMethod circleMovementMethod = new HighlightMovementMethod(itemSelectorColor,
                itemSelectorColor);

        CommentModel datas = mDatas.get(position);

        String commentUser = datas.getUserName();
        datas.getId();
        // A null reply name becomes empty so the reply clause is skipped. Example: user "A", reply
        // to "B", content "hi" gives "A 回复 B: hi"; with no reply user it gives "A: hi".
        String replyUser = datas.getRefUserName() != null ? datas.getRefUserName() : "";

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(commentUser)) {
            //点击评论用户
            SpannableString commentUserSpan = setClickableSpan(commentUser, datas.getUserId());

            ssb.append(commentUserSpan);
        }

        if (!TextUtils.isEmpty(replyUser)) {
            ssb.append(" 回复 ");
            //回复评论用户点击
            SpannableString replyUserSpan = setClickableSpan(replyUser, datas.getRefUserId());

            ssb.append(replyUserSpan);
        }
        // Appended even when the commenter name is empty, which gives ": content".
        ssb.append(": ");

        String content = datas.getContent();

        ssb.append(UrlUtils.formatUrlString(getContext(), content));
        commentTv.setText(ssb);
        commentTv.setMovementMethod(circleMovementMethod);

        commentTv.setOnClickListener((View v) -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        commentTv.setOnLongClickListener(v -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // The long press is consumed only when it was forwarded; returning false otherwise
                // leaves it for other handling.
                return true;
            }
            return false;
        });
        return view;
    }

    @NonNull
    private SpannableString setClickableSpan(final String text, final Long id) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new SpannableClickable(itemColor) {

            @Override
            public void onClick(View widget) {
                ToastHelper.showToast(text + " &id = " + String.valueOf(id));
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public List<CommentModel> getDatas() {
        return mDatas;
    }

    protected void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading a color throws.
            typedArray.recycle();
        }
    }

    public void notifyDataSetChanged() {
        this.removeAllViews();
        // Children are removed first, so a null or empty list leaves the view blank.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getRecyclerView()...");
            }
            // Rows are added at their list index with full width and content height.
            this.addView(view, i, layoutParams);
        }
    }

    public void setDatas(List<CommentModel> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Stored as given, so later edits to the list show only after notifyDataSetChanged runs
        // again.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(
            OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
