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

/**
 * An emoticon picker of paged grids with a dot indicator per page. It writes "[name]" tokens into
 * the editor passed to initRichEditor.
 */
public class ListFaceView extends LinearLayout {
    private static final int DEFAULT_COLUMN_COUNT = 7;
    private static final int DEFAULT_ROW_COUNT = 4;
    private int columns = DEFAULT_COLUMN_COUNT;
    private Context context;
    private EditText editor;
    private LinearLayout indicatorLayout;
    private List<ImageView> indicators;
    private int rows = DEFAULT_ROW_COUNT;
    private ViewPager viewPager;

    public ListFaceView(Context paramContext) {
        this(paramContext, null);
    }

    public ListFaceView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.context = paramContext;
        initView();
    }

    private void addIndicator() {
        ImageView localImageView = new ImageView(getContext());
        int i = DensityUtils.dp2px(getContext(), 10.0F);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(i, i);
        localLayoutParams.leftMargin = DensityUtils.dp2px(getContext(), 5.0F);
        localLayoutParams.gravity = 16;
        localImageView.setLayoutParams(localLayoutParams);
        this.indicatorLayout.addView(localImageView);
        this.indicators.add(localImageView);
    }

    /**
     * Page n is 1-based. Each page holds columns*rows - 1 names plus a trailing delete cell. With
     * 7x4: page 1 takes indices 0..26 and page 2 takes 27..53, so each page holds 27 names.
     */
    private View createPage(int paramInt) {
        View localView = View.inflate(getContext(), R.layout.item_expression_gridview, null);
        GridView localGridView = (GridView) localView
                .findViewById(R.id.gridview);
        localGridView.setNumColumns(this.columns);
        int i = paramInt - 1;
        int k = i * (this.columns * this.rows - 1);
        if (k < 0) k = 0;
        i = paramInt * (this.columns * this.rows) - paramInt;
        List<String> localList = new ArrayList<>();
        while (k < i) {
            localList.add(EmoticonRegistry.getNameAt(k));
            k++;
        }
        // The last cell is always the delete key, matched by this literal in the click handler.
        localList.add("delete_expression");
        final ExpressionAdapter localExpressionAdapter = new ExpressionAdapter(getContext(), 1, localList);
        localGridView.setAdapter(localExpressionAdapter);
        localGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View paramView, int pos, long id) {
                String str = localExpressionAdapter.getItem(pos);
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                try {
                    if (!"delete_expression".equals(str)) {
                        // The new token is inserted at the cursor, and the cursor is then placed
                        // just after it.
                        int i = editor.getSelectionStart();
                        int j = editor.getSelectionStart();
                        String itemString = "[" + str + "]";
                        String content = editor.getText().toString();
                        SpannableStringBuilder result = new SpannableStringBuilder();
                        result.append(content, 0, i);
                        result.append(itemString);
                        result.append(content, j, content.length());
                        // The whole text is re-spanned, so tokens typed earlier also render as
                        // images.
                        EmoticonParser.applyEmoticonSpans(context, result);
                        editor.setText(result, TextView.BufferType.SPANNABLE);
                        editor.setSelection(i + itemString.length());
                        return;
                    }
                    if (!TextUtils.isEmpty(editor.getText())) {
                        int i = editor.getSelectionStart();
                        if (i > 0) {
                            String content = editor.getText().toString().substring(0, i);
                            // Only the nearest "[" before the cursor is checked for an emoticon
                            // token.
                            int m = content.lastIndexOf("[");
                            if (m != -1) {
                                int last = i - 1;
                                // delete a whole "[name]" emoticon, otherwise only the last character
                                if (EmoticonRegistry.contains(content.substring(m + 1, last))) {
                                    editor.getEditableText().delete(m, i);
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
        return localView;
    }

    private void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.layout_expression_pager, this);
        findViewById(R.id.expression_container).setOnClickListener(new OnClickListener() {
            public void onClick(View paramAnonymousView) {
            }
        });
        this.viewPager = ((ViewPager) findViewById(R.id.viewPager));
        this.indicatorLayout = ((LinearLayout) findViewById(R.id.emoji_indicator));
        this.indicators = new ArrayList<>();
    }

    private void updateIndicator(int paramInt) {
        if ((paramInt >= 0) && (paramInt <= -1 + this.indicators.size())) {
            int i = 0;
            while (i < this.indicators.size()) {
                if (i == paramInt) {
                    this.indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator_focus);
                } else {
                    this.indicators.get(i).setImageResource(R.drawable.emoji_pager_indicator);
                }
                i++;
            }
        }
    }

    /**
     * Rebuilds all pages and indicators for the given editor. Earlier indicators are cleared
     * first, so the dot count matches the page count.
     */
    public void initRichEditor(EditText paramEditText) {
        if (this.indicatorLayout.getChildCount() > 0) {
            this.indicatorLayout.removeAllViews();
        }
        if (!this.indicators.isEmpty()) {
            this.indicators.clear();
        }
        this.editor = paramEditText;
        List<View> localObject = new ArrayList<>();
        int counter = this.columns;
        int j = this.rows;
        // Names per page: 7*4 - 1 = 27, leaving one cell for delete.
        int k = counter * j - 1;
        int i1 = EmoticonRegistry.size();
        int m = i1 % k;
        k = i1 / k;
        j = k;
        // A partial last page is rounded up. For example, 60 emoticons give 60/27 = 2 remainder 6,
        // so 3 pages.
        if (m != 0) {
            j = k + 1;
        }
        i1 = 1;
        while (i1 <= j) {
            localObject.add(createPage(i1));
            addIndicator();
            i1++;
        }
        // Keeps the focused dot in step with the visible page.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int paramAnonymousInt) {
            }

            public void onPageScrolled(int paramAnonymousInt1, float paramAnonymousFloat, int paramAnonymousInt2) {
            }

            public void onPageSelected(int paramAnonymousInt) {
                updateIndicator(paramAnonymousInt);
            }
        });
        // Highlights the first dot, because the pager starts on page 0.
        updateIndicator(0);
        this.viewPager.setAdapter(new ExpressionPagerAdapter(localObject));
    }
}
