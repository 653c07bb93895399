/*
 * Lets the user pick a child from a list in a full-width dialog at the bottom of the screen, then
 * passes the first selected child to an OnChildSelectListener. The list starts with the items
 * passed to the constructor and is refilled by the presenter through getChildListFinish whenever
 * the window regains focus, except for the first focus when items were supplied. The add-child
 * buttons open a Flutter screen while this dialog stays open, so returning from that screen
 * triggers a refresh. Presenter injection and layout inflation are handled by BaseMVPDialog
 * through initInject and getLayoutId.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.dialog.BaseMVPDialog;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.child.contract.ChildListContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.presenter.ChildListPresenter;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.mooc.adapter.SelectChildAdapter;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectChildDialog extends BaseMVPDialog<ChildListPresenter> implements ChildListContract.View {
    @BindView(R.id.child_list)
    RecyclerView mChildList;
    private OnChildSelectListener mOnChildSelectListener;
    private List<FilterChildInfo> mItems;
    private SelectChildAdapter mAdapter;
    private Context mContext;
    /**
     * True only when the constructor got a non-empty list; it suppresses one fetch on the first
     * focus gain.
     */
    private boolean mFirstEnter;

    public SelectChildDialog(@NonNull Context context, List<FilterChildInfo> items) {
        super(context, R.style.dialog_common);
        mContext = context;
        mItems = items;
        // Example: with two initial items the first focus skips getChildList, and the next focus,
        // such as after returning from the add-child screen, fetches; with an empty list the first
        // focus already fetches.
        mFirstEnter = ListUtils.size(items) > 0;
    }

    @Override
    public void getChildListFinish(boolean isSuccess, List<FilterChildInfo> data, String message) {
        if (isSuccess) {
            if (mAdapter != null) {
                mAdapter.setItems(data);
            }
        } else {
            showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Window window = getWindow();
        // The later setWindowAnimations call replaces this one, so popupWindow_animation is the
        // animation in effect.
        window.setWindowAnimations(R.style.Animation_Bottom_Coupons);
        View root = window.getDecorView();
        root.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupWindow_animation);
        // Full width and content height, together with BOTTOM gravity and the zero decor padding,
        // make the dialog span the screen edge to edge at the bottom.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        mChildList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectChildAdapter(mItems);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only toggles the row's selection; nothing is reported until the positive
            // button is pressed.
            mAdapter.toggleSelect(position);
        });
        mChildList.setAdapter(mAdapter);
    }

    @Override
    protected void initInject() {
        getDialogComponent().injectSelectChildDialog(this);
    }

    @OnClick({R.id.tv_add_children, R.id.iv_add_children, R.id.tv_dialog_negative, R.id.tv_dialog_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_negative:  //取消
                dismiss();
                break;

            case R.id.tv_dialog_positive: //确定

                // With no listener or adapter the positive button does nothing and the dialog
                // stays open.
                if (mOnChildSelectListener != null && mAdapter != null) {
                    List<FilterChildInfo> children = mAdapter.getSelectItems();
                    // An empty selection keeps the dialog open and asks the user to choose a
                    // child.
                    if (ListUtils.isEmpty(children)) {
                        showToast(StringUtils.getString(R.string.please_choose_child));
                        return;
                    }
                    // Only the first selected item is reported, and its getChildInfo value is cast
                    // to ChildInfo.
                    mOnChildSelectListener.selectChild((ChildInfo) children.get(0).getChildInfo());
                    dismiss();
                }
                break;

            case R.id.tv_add_children:
            case R.id.iv_add_children: //新增孩子
                // Opens the Flutter childInformation route with mode=simple in a new engine; the
                // dialog is not dismissed, so its focus handler reloads the list afterwards.
                Map<String, String> params = new HashMap<>();
                params.put("mode", "simple");
                String route = TGFlutterActivity.buildRouteUrl("/childInformation", params);
                Intent intent = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                        .initialRoute(route).build(getContext());
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only focus gains count, and nothing is fetched until the presenter has been injected.
        if (hasFocus) {
            if (mPresenter != null) {
                if (mFirstEnter) {
                    mFirstEnter = false;
                } else {
                    mPresenter.getChildList();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_manage_child;
    }

    public void setOnChildSelectListener(OnChildSelectListener onChildSelectListener) {
        mOnChildSelectListener = onChildSelectListener;
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(msg);
    }

    public interface OnChildSelectListener {
        void selectChild(ChildInfo info);
    }
}
