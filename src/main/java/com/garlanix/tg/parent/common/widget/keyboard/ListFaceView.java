/*
 * An emoji picker panel: initRichEditor binds it to an EditText, splits the emoticon registry into
 * grid pages that each end with a delete key, and loads them into a ViewPager with one dot
 * indicator per page. Tapping an emoticon inserts its name in square brackets at the cursor and
 * re-applies EmoticonParser spans to the whole text. Tapping delete removes a whole bracketed
 * emoticon or one character before the cursor. The pages and editor are set only by
 * initRichEditor, so it must run before the panel is used.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.parent.R;
import app.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListFaceView extends LinearLayout {
    /**
     * A 7 by 4 grid gives 28 cells per page: 27 emoticons and the delete key.
     */
    private static final int DEFAULT_COLUMN_COUNT = 7;
    private static final int DEFAULT_ROW_COUNT = 4;
    private int columns = DEFAULT_COLUMN_COUNT;
    private Context context;
    private EditText editor;
    private LinearLayout indicatorLayout;
    private List<ImageView> indicators;
    private int rows = DEFAULT_ROW_COUNT;
    private ViewPager viewPager;

    public ListFaceView(Context context) {
        this(context, null);
    }

    public ListFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void addIndicator() {
        ImageView indicator = new ImageView(getContext());
        int size = DensityUtils.dp2px(getContext(), 10.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 5.0F);
        // 16 is Gravity.CENTER_VERTICAL, centering each 10dp dot in the indicator row.
        layoutParams.gravity = 16;
        indicator.setLayoutParams(layoutParams);
        this.indicatorLayout.addView(indicator);
        this.indicators.add(indicator);
    }

    private View createPage(int page) {
        View pageView = View.inflate(getContext(), R.layout.item_expression_gridview, null);
        GridView gridView = (GridView) pageView
                .findViewById(R.id.gridview);
        gridView.setNumColumns(this.columns);
        // For 1-based page p, k starts at (p - 1) * 27 and i ends at p * 28 - p = p * 27, so page
        // 1 covers indices 0 to 26 and page 2 covers 27 to 53; the clamp matters only for p below
        // 1.
        int i = page - 1;
        int k = i * (this.columns * this.rows - 1);
        if (k < 0) k = 0;
        i = page * (this.columns * this.rows) - page;
        List<String> names = new ArrayList<>();
        while (k < i) {
            names.add(EmoticonRegistry.getNameAt(k));
            k++;
        }
        // Appended after the names, so on a full page the delete key fills the last cell.
        names.add("delete_expression");
        final ExpressionAdapter adapter = new ExpressionAdapter(getContext(), 1, names);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                String name = adapter.getItem(pos);
                // An empty or null cell name does nothing.
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                try {
                    if (!"delete_expression".equals(name)) {
                        // Both splice points use the selection start, so nothing is removed: "ab"
                        // with the cursor at 1 and name smile becomes "a[smile]b", and the cursor
                        // moves to 1 + 7 = 8.
                        int i = editor.getSelectionStart();
                        int j = editor.getSelectionStart();
                        String itemString = "[" + name + "]";
                        String content = editor.getText().toString();
                        SpannableStringBuilder result = new SpannableStringBuilder();
                        result.append(content, 0, i);
                        result.append(itemString);
                        result.append(content, j, content.length());
                        // Spans are rebuilt over all the text because setText replaces the
                        // editor's content with this new builder.
                        EmoticonParser.applyEmoticonSpans(context, result);
                        editor.setText(result, TextView.BufferType.SPANNABLE);
                        editor.setSelection(i + itemString.length());
                        return;
                    }
                    // Deletion acts only on a non-empty editor with the cursor past position 0.
                    if (!TextUtils.isEmpty(editor.getText())) {
                        int i = editor.getSelectionStart();
                        if (i > 0) {
                            String content = editor.getText().toString().substring(0, i);
                            // Only text before the cursor is searched; the last '[' there is the
                            // candidate start of an emoticon.
                            int bracketIndex = content.lastIndexOf("[");
                            if (bracketIndex != -1) {
                                // last is the index just before the cursor, where a closing ']'
                                // would sit; for "hi[smile]" with the cursor at 9 the name checked
                                // is "smile" and indices 2 to 9 are deleted.
                                int last = i - 1;
                                // delete a whole "[name]" emoticon, otherwise only the last character
                                if (EmoticonRegistry.contains(content.substring(bracketIndex + 1, last))) {
                                    editor.getEditableText().delete(bracketIndex, i);
                                } else {
                                    editor.getEditableText().delete(last, i);
                                }
                            } else {
                                editor.getEditableText().delete(i - 1, i);
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        });
        return pageView;
    }

    private void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_expression_pager, this);
        // An empty listener makes the container clickable, so it consumes taps that land between
        // grid cells.
        findViewById(R.id.expression_container).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.viewPager = ((ViewPager) findViewById(R.id.viewPager));
        this.indicatorLayout = ((LinearLayout) findViewById(R.id.emoji_indicator));
        this.indicators = new ArrayList<>();
    }

    private void updateIndicator(int position) {
        // Positions outside the indicator list change nothing; otherwise only the dot at position
        // gets the focused drawable.
        if ((position >= 0) && (position <= -1 + this.indicators.size())) {
            int i = 0;
            while (i < this.indicators.size()) {
                if (i == position) {
                    this.indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator_focus);
                } else {
                    this.indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator);
                }
                i++;
            }
        }
    }

    public void initRichEditor(EditText editText) {
        // Clearing the old dots first lets repeated calls rebuild the pages without doubling the
        // indicators; each call also registers one more page-change listener.
        if (this.indicatorLayout.getChildCount() > 0) {
            this.indicatorLayout.removeAllViews();
        }
        if (!this.indicators.isEmpty()) {
            this.indicators.clear();
        }
        this.editor = editText;
        List<View> pages = new ArrayList<>();
        int j = this.rows;
        // The page count is the registry size divided by 27 slots, rounded up: 60 emoticons give
        // 60 / 27 = 2 with remainder 6, so 3 pages; an empty registry gives no pages.
        int k = this.columns * j - 1;
        int i1 = EmoticonRegistry.size();
        int remainder = i1 % k;
        k = i1 / k;
        j = k;
        if (remainder != 0) {
            j = k + 1;
        }
        i1 = 1;
        while (i1 <= j) {
            pages.add(createPage(i1));
            addIndicator();
            i1++;
        }
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Highlights the first dot up front, matching the pager's starting page 0.
        updateIndicator(0);
        this.viewPager.setAdapter(new ExpressionPagerAdapter(pages));
    }
}
