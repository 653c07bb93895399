/*
 * Cancel-reason screen. On setup it reads the order type and id from the host activity's intent,
 * wires an empty Reason list into CancelBookingAdapter and asks the presenter for comment list 3.
 * When results arrive, they are appended as unselected reasons and the list is refreshed. On
 * confirm, the selected reason ids are joined into a bracketed string and sent with the order id
 * through one of three cancel calls chosen by type. Every success callback leads to the same
 * confirmation dialog, and every failure shows the returned message as a toast.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.widget.dialog.CommonDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.dialog.ToastUtil;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.ui.comment.adapter.CancelBookingAdapter;
import com.garlanix.tg.parent.ui.comment.contract.CancelBookingContract;
import com.garlanix.tg.parent.ui.comment.model.Reason;
import com.garlanix.tg.parent.ui.comment.presenter.CancelBookingPresenter;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelBookingFragment extends MVPFragment<CancelBookingPresenter> implements CancelBookingContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<Reason> mCommentList;
    private CancelBookingAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Scratch list, rebuilt from the adapter's selected flags on each confirm tap.
     */
    private List<Integer> mIdList;
    /**
     * Picks the cancel request: 1 is visit, 2 is trial, 3 is pay; it is read from the intent with
     * a default of 0.
     */
    private int type;
    /**
     * Stays 0 when the intent carries no orderId extra.
     */
    private long orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_booking;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectCancelBookingFragment(this);
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(toolbar, "取消原因");
        mIdList = new ArrayList<>();
        Intent intent = mActivity.getIntent();
        type = intent.getIntExtra("type", 0);
        orderId = intent.getLongExtra("orderId", 0);
        mCommentList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mActivity, 1));
        // The adapter keeps this same list object, so adding to mCommentList and then notifying is
        // enough to show new rows.
        mAdapter = new CancelBookingAdapter(mCommentList);
        recyclerView.setAdapter(mAdapter);
        // Requests comment list type 3; the results come back through getCommentListSucceed.
        mPresenter.getCommentList(3);
    }

    @Override
    public void getCommentListSucceed(boolean isSucceed, HttpResult<List<CommentList>> response) {
        if (isSucceed) {
            // Each entry becomes an unselected Reason with its id and content, appended after any
            // rows already present.
            for (CommentList commentList : response.getResult()) {
                mCommentList.add(new Reason(commentList.getId(), commentList.getContent(), false));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("请求评语列表失败");
        }

    }

    public static CancelBookingFragment newInstance() {
        CancelBookingFragment fragment = new CancelBookingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {

        mIdList.clear();
        // Reads the selection from the adapter's list, which is the same object as mCommentList,
        // because row taps change the flags there.
        for (Reason reason : mAdapter.resonList) {
            if (reason.isSelected()) {
                mIdList.add(reason.getId());
            }
        }

        // With nothing selected, no request is sent.
        if (mIdList.size() <= 0) {
            ToastUtil.showToast("请选择取消原因");
        } else {
            // Selected ids are sent as a JSON-style array string, e.g. "[1,2]"
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int s : mIdList) {
                sb.append(s);
                sb.append(",");
            }
            // Drops the trailing comma, and this branch always has at least one id, so there is
            // one to drop; ids 4 and 7 give "[4,7]".
            sb.deleteCharAt(sb.length() - 1);
            sb.append("]");

            Map<String, Object> map = new HashMap<>();
            // commentIds is sent as the bracketed string and orderId as a long.
            map.put("commentIds", sb.toString());
            map.put("orderId", orderId);

            // A type outside 1 to 3, including the default 0, sends no request and gives no
            // feedback.
            if (type == 1) {
                mPresenter.cancelVisit(map);
            } else if (type == 2) {
                mPresenter.cancelTrial(map);
            } else if (type == 3) {
                mPresenter.cancelPay(map);
            }
        }
    }

    /**
     * All three cancel callbacks behave alike: success opens the confirmation dialog, and failure
     * toasts the returned message.
     */
    @Override
    public void cancelTrialSucceed(boolean isSucceed, String message) {
        if (isSucceed) {
            showDialog();
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void cancelVisitSucceed(boolean isSucceed, String message) {
        if (isSucceed) {
            showDialog();
        } else {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void cancelPaySucceed(boolean isSucceed, String message) {
        if (isSucceed) {
            showDialog();
        } else {
            ToastUtil.showToast(message);
        }
    }

    /**
     * Gets a dialog from DialogFactory with the success text and a click listener that finishes
     * the host activity, which closes this screen.
     */
    private void showDialog() {
        CommonDialog dialog = DialogFactory.getCommonDialog(mActivity);
        dialog.setContent("取消成功");
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                mActivity.finish();
            }
        });
    }
}
