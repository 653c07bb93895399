package com.garlanix.tg.parent.ui.community.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.community.presenter.PostListPresenter;

/**
 * The posts of one category or featured topic (arguments of BasePostListFragment), under a
 * toolbar with the category's title.
 */
public class PostListFragment extends BasePostListFragment<PostListPresenter> {

    public static PostListFragment newInstance(Bundle args) {
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPostListFragment(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, mTitle);
    }
}
