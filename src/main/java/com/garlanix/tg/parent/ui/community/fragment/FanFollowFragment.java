/*
 * Shows a paged list of follows or fans for one user, chosen by the "userId" and "type" arguments;
 * type 0 is the follow list and 1 the fan list. Arguments are read in initEventAndData before the
 * superclass setup runs, and loadNext then asks the presenter for each page. Row clicks open a
 * profile, and the row buttons follow or unfollow through the presenter; after either succeeds the
 * whole list is refreshed. The title uses first-person wording when userId matches the logged-in
 * user's wp user id, and other-person wording otherwise.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.os.Bundle;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.community.activity.UserProfileListActivity;
import com.garlanix.tg.parent.ui.community.adapter.FanFollowAdapter;
import com.garlanix.tg.parent.ui.community.contract.FanFollowContract;
import com.garlanix.tg.parent.ui.community.presenter.FanFollowPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public class FanFollowFragment extends
        BaseToolbarListFragment<FanFollowPresenter> implements FanFollowContract.View {

    /**
     * The user whose list is shown; getTitle compares it with the logged-in id.
     */
    private String userId;
    private int type;//0关注 1粉丝
    private FanFollowAdapter mAdapter;

    public static FanFollowFragment newInstance(Bundle args) {
        FanFollowFragment fragment = new FanFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectFanFollowFragment(this);
    }

    @Override
    protected String getTitle() {
        UserLoginInfo loginInfo = UserLoginManager.getInstance().getLoginInfo();
        // With nobody logged in, wpId is the empty string rather than null.
        String wpId = loginInfo==null?"" : loginInfo.getWpUserId();
        if(type == 0){//关注
            if (StringUtils.isEquals(userId, wpId)) {
                return "我的关注";
            }else {
                return "TA的关注";
            }
        }else if (type == 1){//粉丝
            if (StringUtils.isEquals(userId, wpId)) {
                return "我的粉丝";
            }else {
                return "TA的粉丝";
            }
        }
        // Any type other than 0 or 1 gives an empty title.
        return "";
    }

    @Override
    protected void initEventAndData() {
        // Read before super.initEventAndData, so type and userId are already set if that setup
        // calls getTitle, getAdapter or loadNext.
        initArguments();
        super.initEventAndData();
    }

    private void initArguments() {
        Bundle args = FragmentArgs.getArgs(this);
        userId = args.getString("userId");
        // getInt returns 0 when "type" is missing, so a missing argument shows the follow list.
        type = args.getInt("type");
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FanFollowAdapter(getContext());
            // The id used depends on the list: in the follow list a row's target is
            // getFollowUserId, in the fan list it is getUserId.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                //点击跳转到关注和粉丝的主页
                if(type == 0){//关注
                    UserProfileListActivity.startActivity(getContext(),mAdapter.getItem(position).getFollowUserId());
                }else if (type == 1){//粉丝
                    UserProfileListActivity.startActivity(getContext(),mAdapter.getItem(position).getUserId());
                }
            });

            mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    // Follow is sent at once, with the same id choice as a row click.
                    case R.id.ll_btn_follow: //点击关注
                        if(type == 0){
                            mPresenter.follow(mAdapter.getItem(position).getFollowUserId());
                        }else if (type == 1){
                            mPresenter.follow(mAdapter.getItem(position).getUserId());
                        }
                        break;
                    case R.id.ll_btn_followed: //点击取消关注
                        // Unfollow waits for confirmation; the position is captured on the button
                        // click, and the item is read again only when the dialog is confirmed.
                        new AlertCommonDialog.Builder(getContext())
                                .setTitle("提示")
                                .setMessage("确定取消关注？")
                                .setPositiveButton("确认",(dialog,which) -> {
                                    if(type == 0){
                                        mPresenter.cancelFollow(mAdapter.getItem(position).getFollowUserId());
                                    }else if (type == 1){
                                        mPresenter.cancelFollow(mAdapter.getItem(position).getUserId());
                                    }
                                })
                                .setNegativeButton("取消",(dialog,which) -> {

                                })
                                .create()
                                .show();
                        break;
                    default:
                }
            });

        }

        return mAdapter;
    }


    @Override
    public void loadNext(int pageNum) {

        // type and userId are passed through unchanged, so the presenter decides between the
        // follow and fan lists.
        mPresenter.getFanFollowList(userId, type, pageNum,getPageSize());
    }

    @Override
    public void onLoadSuccess(List datas) {
        super.onLoadSuccess(datas);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fan_follow_toolbar_list;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void followFinished(boolean success, Result response, String msg) {
        // The message is shown in both cases; on success the whole list reloads instead of one row
        // being changed.
        showToast(msg);
        if(success){
            //列表刷新
            onRefresh();
        }
    }

    @Override
    public void cancelFollowFinished(boolean success, Result response, String msg) {
        showToast(msg);
        if(success){
            //列表刷新
            onRefresh();
        }
    }
}
