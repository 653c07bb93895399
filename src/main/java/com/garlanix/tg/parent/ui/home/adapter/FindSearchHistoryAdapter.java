/*
 * Gives the flow layout one view per search-history string. getView inflates a new item each time,
 * and initView then sets the shown text and its click. Strings longer than 20 characters are cut,
 * and the click callback gets the text as shown, cut form included, not the full entry.
 */
package com.garlanix.tg.parent.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.utils.jdsearch.FlowAdapter;

public class FindSearchHistoryAdapter extends FlowAdapter<String> {
    /**
     * Can stay null; clicks are then ignored.
     */
    private OnClickHistoryText clickHistoryText;

    public void setClickHistoryText(OnClickHistoryText clickHistoryText) {
        this.clickHistoryText = clickHistoryText;
    }

    @Override
    public View getView(ViewGroup parent, String s, int position) {
        // Inflated without a parent, so the item root's layout parameters are not applied from the
        // container.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_search_history, null);
        return view;
    }

    @Override
    public void initView(View view, String s, int position) {
        String newStr;
        // A 25-character entry shows its first 20 characters plus "...", 23 in all. An entry of
        // exactly 20 characters is shown whole.
        if (s.length() > 20) {
            newStr = s.substring(0, 20) + "...";
        } else {
            newStr = s;
        }
        final AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.item_tv);
        textView.setText(newStr);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击某个条目，回调该条目显示的文字
                if (clickHistoryText != null) {
                    // Reads the text back from the view, so a cut entry is reported in its cut
                    // form.
                    clickHistoryText.click((String) textView.getText());
                }
            }
        });
    }

    /**
     * Callback for a tapped history item; it gets the displayed text.
     */
    public interface OnClickHistoryText {
        void click(String text);
    }
}
