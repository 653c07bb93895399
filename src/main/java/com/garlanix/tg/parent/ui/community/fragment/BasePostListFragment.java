/*
 * Abstract base for community post list fragments. It reads the category, user and title arguments
 * and lazily builds one PostAdapter: row clicks open post detail, and praise, follow and delete
 * actions are sent to the presenter. loadNext builds each page request. The presenter answers
 * through the *Finish callbacks, which show its message and then update the adapter in place, or
 * reload the list after a delete. Login and logout events received while the view exists, and an
 * OK result for request code 49, both trigger autoRefresh; subclasses pick the presenter type and
 * may override getPostType.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.framework.service.location.LocationManager;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.community.activity.PostDetailActivity;
import com.garlanix.tg.parent.ui.community.adapter.PostAdapter;
import com.garlanix.tg.parent.ui.community.contract.PostListContract;
import com.garlanix.tg.parent.ui.community.holder.OnPostActionListener;
import com.garlanix.tg.parent.ui.community.model.CommunityConstants;
import com.garlanix.tg.parent.ui.community.presenter.BasePostListPresenter;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePostListFragment<T extends BasePostListPresenter> extends BaseCommunityListFragment<T>
        implements PostListContract.View,UserLoginManager.OnLoginStateChangeListener {

    /**
     * Built once by getAdapter; the *Finish callbacks use it without a null check, so they assume
     * getAdapter has already run.
     */
    protected PostAdapter mAdapter;
    /**
     * Chooses the request in loadNext: "feature", "user" and "my.collection" are handled
     * specially, and any other value is sent as the category to getPostList.
     */
    protected String mCategory;
    /**
     * Read only by the "feature" branch of loadNext.
     */
    protected String mCategoryId;
    protected String mTitle;
    /**
     * Sent as user_id, only when mCategory is "user".
     */
    protected String mUserId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 49 together with RESULT_OK reloads; any other result, a cancel
        // included, leaves the list unchanged.
        if(requestCode == 49 &&
                resultCode == Activity.RESULT_OK){
            autoRefresh();
        }
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // An absent key leaves its field null, since Bundle.getString returns null for a missing
        // key.
        Bundle args = FragmentArgs.getArgs(this);
        mCategory = args.getString("category");
        mUserId = args.getString("userId");
        mTitle = args.getString("categoryTitle");
        mCategoryId = args.getString("categoryId");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The listener is added in onViewCreated and removed in onDestroyView, so a fragment whose
        // view is rebuilt is notified of login changes again.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册登录状态事件监听事件
        UserLoginManager.getInstance().addLoginStateListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onViewCreated, so the login manager stops calling login and logout
        // on a fragment that has no view.
        UserLoginManager.getInstance().removeLoginStateListener(this);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The first call creates the adapter and sets its listeners; every later call returns that
        // same adapter.
        if(mAdapter == null) {
            mAdapter = new PostAdapter(getPostType());
            //设置帖子列表点击事件
            mAdapter.setOnItemClickListener((adapter,view,position) -> {
                //百度统计
                BaiduStatService.onEventCommunityList(view, System.currentTimeMillis(),"热门内容");
                // Opens detail for the clicked post's id, always passing the extra argument "1".
                PostDetailActivity.startActivity(mActivity,mAdapter.getItem(position).getId(),"1");
            });
            //帖子列表item事件监听
            mAdapter.setOnPostActionListener(new OnPostActionListener() {
                @Override
                public void addPraise(String postId) {
                    // Praise, unpraise and follow go straight to the presenter; their results come
                    // back through the matching *Finish callbacks.
                    mPresenter.addPraise(postId);
                }

                @Override
                public void cancelPraise(String postId) {
                    mPresenter.cancelPraise(postId);
                }

                @Override
                public void deletePost(String postId) {
                    //点击删除回调
                    new AlertCommonDialog.Builder(mActivity)
                            .setTitle("提示")
                            .setMessage("确定删除该帖子？")
                            .setPositiveButton("确认",(dialog,which) -> {
                                // Only the confirm button deletes; the cancel handler is empty, so
                                // closing the dialog that way leaves the post untouched.
                                confirmDeletePost(postId, dialog, which);
                            })
                            .setNegativeButton("取消",(dialog,which) -> {

                            })
                            .create()
                            .show();
                }

                @Override
                public void follow(String userId) {
                    mPresenter.follow(userId);
                }

                @Override
                public void cancelFollow(String userId) {
                    // Unlike follow, unfollow asks for confirmation first, and the presenter is
                    // called only from the positive button.
                    new AlertCommonDialog.Builder(mActivity)
                            .setTitle("提示")
                            .setMessage("确定取消关注？")
                            .setPositiveButton("确认",(dialog,which) -> {
                                confirmCancelFollow(userId, dialog, which);
                            })
                            .setNegativeButton("取消",(dialog,which) -> {

                            })
                            .create()
                            .show();
                }
            });
        }
        return mAdapter;
    }

    private void confirmCancelFollow(String userId, DialogInterface dialog, int which) {
        mPresenter.cancelFollow(userId);
    }

    private void confirmDeletePost(String postId, DialogInterface dialog, int which) {
        mPresenter.deletePost(postId);
    }

    /**
     * Protected, so a subclass can give the PostAdapter constructor a different value than 2.
     */
    protected int getPostType(){
        return 2;
    }

    @Override
    public void addPraiseFinish(boolean isSuccess, String postId, String error) {
        // The message is shown whether or not the call succeeded; only on success is that post's
        // praise state set in the adapter, with no reload.
        showToast(error);
        if(isSuccess){
            mAdapter.updatePraiseState(postId,true);
        }
    }

    @Override
    public void cancelPraiseFinish(boolean isSuccess, String postId, String error) {
        showToast(error);
        if(isSuccess){
            mAdapter.updatePraiseState(postId,false);
        }
    }

    @Override
    public void deletePostFinish(boolean isSuccess, String postId, String error) {
        // A delete reloads the whole list instead of removing one row, and the error message is
        // shown only on failure.
        if(isSuccess){
            //列表刷新
            onRefresh();
        }else{
            showToast(error);
        }
    }

    @Override
    public void followFinish(boolean isSuccess, String userId, String error) {
        showToast(error);
        if(isSuccess){
            // On success the follow state is changed in the adapter for that user id, and no
            // reload is requested.
            mAdapter.toggleFollowStatus(userId,true);
        }
    }

    @Override
    public void cancelFollowFinish(boolean isSuccess, String userId, String error) {
        showToast(error);
        if(isSuccess){
            mAdapter.toggleFollowStatus(userId,false);
        }
    }

    @Override
    public void loadNext(int pageNum) {
        // Does nothing if no presenter has been injected.
        if(mPresenter != null){
            // The region comes from the shared constant, or else from the city of the cached
            // location; if both are empty, or no location is cached, no region entry is sent.
            String regionId = CommunityConstants.REGION_ID;
            if(StringUtils.isEmpty(regionId)) {
                LocationBean bean = LocationManager.getInstance().getCachedLocation();
                if (bean != null) {
                    regionId = bean.getCity();
                }
            }
            Map<String,String> params = new HashMap<>();
            // A "feature" list goes to getFeaturePostList with mCategoryId, and its only possible
            // parameter is the region.
            if(StringUtils.isEquals(mCategory, "feature")){
                if(!StringUtils.isEmpty(regionId)) {
                    params.put("region", regionId);
                }
                mPresenter.getFeaturePostList(mCategoryId,
                        pageNum,getPageSize(),params);
            }else {
                // A "user" list filters by user_id and never sends a region, "my.collection" sends
                // no parameters, and any other category adds the region when one was found.
                if(StringUtils.isEquals(mCategory,"user")){
                    params.put("user_id",mUserId);
                }else if(!StringUtils.isEquals(mCategory,
                        "my.collection") &&
                        !StringUtils.isEmpty(regionId)) {
                    params.put("region", regionId);
                }
                mPresenter.getPostList(mCategory,
                        pageNum, getPageSize(),params);
            }
        }
    }

    /**
     * Login and logout are handled the same way: each reloads the list through autoRefresh.
     */
    @Override
    public void login() {
        //登录触发
        autoRefresh();
    }

    @Override
    public void logout() {
        //登出触发
        autoRefresh();
    }
}
