/*
 * Offers a fixed list of seven relationship labels in a full-width popup anchored to the bottom,
 * and reports the label the user taps. The constructor builds the view, list and adapter once.
 * Each showPopupWindow call then wraps that same view in a new PopupWindow and shows it. Tapping a
 * row closes the popup and passes the label to the OnClickListener if one is set; the cancel view
 * only closes it. The inner adapter binds the labels and forwards row taps through its own
 * OnSelectedListener.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowHelper;

import java.util.Arrays;
import java.util.List;

public class FamilyUserPopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private FamilyUserAdapter mAdapter;
    private View mView;
    private RecyclerView mRecyclerView;
    private OnClickListener mClickListener;

    private List<String> dataList;

    public FamilyUserPopupWindow(Activity activity) {
        mActivity = activity;
        initView(activity);
    }

    private void initView(Activity activity) {
        // Rows appear in this order; the list comes from Arrays.asList, so its size is fixed.
        dataList = Arrays.asList("爸爸", "妈妈","爷爷","奶奶","外公","外婆","其他亲友");
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_text_popup, null);
        mView.findViewById(R.id.txt_select_cancel).setOnClickListener(this);
        TextView title = mView.findViewById(R.id.tv_popup_title);
        title.setText("选择亲友");
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mAdapter = new FamilyUserAdapter(mActivity, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter checks its listener when rows are bound, so it is set here, before the popup
        // can show any rows.
        mAdapter.setOnSelectedListener(data -> {
            // The popup closes first; with no outside listener set, a tap only closes it.
            PopupWindowHelper.dismissPopup(mPopupWindow);
            if (mClickListener != null) {
                mClickListener.onBackClick(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        PopupWindowHelper.dismissPopup(mPopupWindow);
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public void showPopupWindow() {
        // Rebinds every row so each one picks up the selection listener.
        mAdapter.notifyDataSetChanged();
        // A new PopupWindow replaces the previous one on every call, while the inflated content
        // view is reused.
        mPopupWindow = PopupWindowHelper.createFullWidthPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        // The popup is anchored at the bottom of the window with a 10-pixel horizontal offset.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 10, 0);
    }

    /**
     * 内部类 adapter
     */
    static class FamilyUserAdapter extends RecyclerView.Adapter<FamilyUserAdapter.FamilyUserViewHolder> {
        private Context mContext;
        private OnSelectedListener listener;
        private List<String> dataList;

        /**
         * 接口回调
         */
        public interface OnSelectedListener {
            /**
             * Receives the label text of the tapped row.
             */
            void onBackSelected(String prama);
        }

        public FamilyUserAdapter(Context context, List<String> mList) {
            this.mContext = context;
            this.dataList = mList;
        }

        @Override
        public void onBindViewHolder(@NonNull FamilyUserViewHolder holder, final int position) {
            // The label and the click handler both use the position from bind time.
            holder.tvBank.setText(dataList.get(position));
            // Rows bound while no listener is set get no click handler until they are bound again.
            if (listener != null) {
                holder.itemView.setOnClickListener(view -> listener.onBackSelected(dataList.get(position)));
            }
        }

        @Override
        public FamilyUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FamilyUserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_popup_window, parent, false));
        }

        public void setOnSelectedListener(OnSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // The count follows the fixed label list, so it is 7 here.
            return dataList.size();
        }

        static class FamilyUserViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView tvBank;

            public FamilyUserViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills tvBank through the generated FamilyUserViewHolder binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnClickListener {
        void onBackClick(String name);
    }
}
