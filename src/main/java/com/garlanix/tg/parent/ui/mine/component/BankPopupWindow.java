/*
 * Shows a bottom popup that lists banks and reports the bank the user taps. The constructor
 * inflates the popup layout and connects a RecyclerView to an adapter over one shared list.
 * showPopupWindow copies the given banks into that list, refreshes the adapter, and only then
 * builds and shows the window. A row tap closes the window and passes the bank to the listener set
 * with setOnBankClickListener, while the cancel view only closes it.
 */
package com.garlanix.tg.parent.ui.mine.component;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.parent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.parent.model.dt.DtBank;

import java.util.ArrayList;
import java.util.List;

public class BankPopupWindow implements View.OnClickListener {


    /**
     * This field is read when a row is tapped, not when the popup is shown, so the listener can be
     * set before or after showPopupWindow.
     */
    private OnBankClickListener mClickListener;

    public interface OnBankClickListener {

        void onBackClick(DtBank bank);
    }

    private View mView;
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;

    private BankAdapter mAdapter;

    /**
     * This list is owned here and handed to the adapter by reference, so anything added to it
     * appears after notifyDataSetChanged.
     */
    private List<DtBank> mBankList;

    public BankPopupWindow(Activity mActivity) {
        this.mActivity = mActivity;
        initView(mActivity);
    }

    public void showPopupWindow(List<DtBank> bankList) {
        // Appends to the list the adapter already holds, and mPopupWindow is reassigned on each
        // call.
        mBankList.addAll(bankList);
        mAdapter.notifyDataSetChanged();
        mPopupWindow = PopupWindowFactory.getCommonPopupWindow(mActivity, mView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        // The window is anchored to the activity's decor view at the bottom and shifted 10 pixels
        // on x.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 10, 0);
    }

    private void initView(final Activity activity) {
        mView = LayoutInflater.from(activity).inflate(R.layout.layout_text_popup, null);
        mView.findViewById(R.id.txt_select_cancel).setOnClickListener(this);
        TextView tvTitle = mView.findViewById(R.id.tv_popup_title);
        tvTitle.setText("选择银行");
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mBankList = new ArrayList<>();
        mAdapter = new BankAdapter(mActivity, mBankList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);


        // This is set before the RecyclerView binds any row, because the adapter attaches click
        // handlers only when a listener is present at bind time.
        mAdapter.setOnBankSelectedListener(new BankAdapter.OnBankSelectedListener() {
            @Override
            public void onBackSelected(DtBank bank) {
                // Closes whichever window mPopupWindow holds when the row is tapped, then reports
                // the bank.
                PopupWindowFactory.closePopupWindow(mPopupWindow);
                if (mClickListener != null) {
                    mClickListener.onBackClick(bank);
                }
            }
        });

    }


    static class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {

        private Context mContext;
        private List<DtBank> mList;
        private OnBankSelectedListener mListener;


        public BankAdapter(Context mContext, List<DtBank> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_popup_window, parent, false));
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, final int position) {
            holder.tvBank.setText(mList.get(position).getName());
            if (mListener != null) {
                // A new handler is attached on each bind, and it captures the position from that
                // bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onBackSelected(mList.get(position));
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        public void setOnBankSelectedListener(OnBankSelectedListener listener) {
            this.mListener = listener;
        }


        public interface OnBankSelectedListener {
            void onBackSelected(DtBank bank);
        }

        static class BankViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_name)
            TextView tvBank;

            public BankViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public void setOnBankClickListener(OnBankClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so any click here just dismisses
        // the window.
        PopupWindowFactory.closePopupWindow(mPopupWindow);
    }
}
