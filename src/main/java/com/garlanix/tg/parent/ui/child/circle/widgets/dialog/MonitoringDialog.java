/*
 * Shows a cancelable dialog that lists MonitorBean items in a vertical RecyclerView. When an item
 * is tapped, it reports that item to an optional OnSelectItemListener and closes itself. The list
 * comes in through the constructor but only reaches the adapter during onCreate, after ButterKnife
 * has bound rvMonitor. The listener can therefore be set any time before the first tap.
 */
package com.garlanix.tg.parent.ui.child.circle.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.child.circle.adapter.MonitorAdapter;
import com.garlanix.tg.parent.ui.child.circle.model.MonitorBean;

import java.util.List;

public class MonitoringDialog extends Dialog {

    private MonitorAdapter mAdapter;
    private Context mContext;
    @BindView(R.id.rv_monitor_list)
    RecyclerView rvMonitor;

    private List<MonitorBean> monitorBeans;

    OnSelectItemListener mListener;

    public MonitoringDialog(@NonNull Context context, List<MonitorBean> beans) {
        super(context, R.style.dialog_common);
        mContext = context;
        this.monitorBeans = beans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitoring_dialog_layout);
        // Binding has to come after setContentView, because it looks up rv_monitor_list in the
        // dialog's content; initView then relies on rvMonitor being set.
        ButterKnife.bind(this);
        setCancelable(true);

        initView();
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // A new adapter is built on each onCreate and fed the list held since construction.
        mAdapter = new MonitorAdapter(mContext);
        rvMonitor.setLayoutManager(mLinearLayoutManager);
        rvMonitor.setAdapter(mAdapter);

        mAdapter.setData(monitorBeans);
        mAdapter.setOnItemClickListener(clickListener);
    }

    MonitorAdapter.OnItemClickListener clickListener = new MonitorAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, MonitorBean bean) {
            // The listener is optional, but the dialog is dismissed on every tap whether or not
            // one was registered.
            if (mListener != null) {
                mListener.onSelect(bean);
            }
            MonitoringDialog.this.dismiss();
        }
    };

    public interface OnSelectItemListener {
        void onSelect(MonitorBean bean);
    }
}
