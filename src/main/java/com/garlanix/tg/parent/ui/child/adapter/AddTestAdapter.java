/*
 * Shows a list of Score entries in a RecyclerView, one item_growth_record_test row per entry, with
 * the entry's content and its score followed by 分. The constructor keeps the caller's list
 * reference, so the caller owns the list and it must not be null, since getItemCount calls size on
 * it. Each view holder gets its two text views through ButterKnife.bind.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.child.model.Score;

import java.util.List;

/**
 * 记录测评
 */
public class AddTestAdapter extends RecyclerView.Adapter<AddTestAdapter.AddTestViewHolder> {

    private Context mContext;
    private List<Score> mScoreList;

    public AddTestAdapter(Context context, List<Score> scores) {
        this.mContext = context;
        this.mScoreList = scores;
    }

    @Override
    public AddTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTestViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_growth_record_test, parent, false));
    }

    @Override
    public void onBindViewHolder(AddTestViewHolder holder, int position) {
        holder.txtContent.setText(mScoreList.get(position).getContent());
        // The score is joined to the unit by string concatenation, so a score of 90 shows as 90分.
        holder.txtScore.setText(mScoreList.get(position).getScore() + "分");
    }

    @Override
    public int getItemCount() {
        return mScoreList.size();
    }

    static class AddTestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_score)
        TextView txtScore;

        public AddTestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
