/*
 * Text view that shows the likers' names as one comma-separated line of clickable spans. setDatas
 * stores the list and calls notifyDataSetChanged, which rebuilds the whole text and installs a
 * movement method; a tap reports the name's index in the list to onItemClickListener. The two
 * colors are read from the view's XML attributes once, in the constructor.
 */
package com.garlanix.tg.common.ui.trends.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.spannable.HighlightMovementMethod;
import com.garlanix.tg.common.ui.trends.spannable.SpannableClickable;
import com.garlanix.tg.parent.R;

import java.util.List;

/**
 * The names of the users who liked a trend, in one line of text; each name can be tapped.
 */
public class PraiseListView extends AppCompatTextView {

    private int itemColor;
    private int itemSelectorColor;
    /**
     * Held by reference: later changes to this list show only after notifyDataSetChanged is called
     * again.
     */
    private List<LikeModel> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Falls back to the praise_item_default and praise_item_selector_default colors when the
        // attributes are absent; recycling in finally releases the TypedArray even if reading
        // fails.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_item_color,
                    getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_item_selector_color,
                    getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    public List<LikeModel> getDatas() {
        return datas;
    }

    public void setDatas(List<LikeModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // A null user name becomes an empty span, so its entry shows no text while the
                // separator next to it is still added.
                String name = datas.get(i).getUserName() == null ? "" : datas.get(i).getUserName();
                // Anonymous classes can capture only effectively final locals, so each span gets
                // its own copy of the index rather than the loop counter.
                final int position = i;
                SpannableString span = new SpannableString(name);
                span.setSpan(new SpannableClickable(itemColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
                // Separators go between names only: likers A, B and C give "A, B, C".
                if (i != datas.size() - 1) {
                    builder.append(", ");
                }
            }
        }
        setText(builder);
        // Clickable spans in a TextView receive taps only through a movement method, so it is set
        // again on every rebuild, carrying the selector color.
        setMovementMethod(new HighlightMovementMethod(itemSelectorColor));
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
