package com.garlanix.tg.parent.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlanix.tg.parent.R;

/**
 * A screen that hosts one fragment, made by onCreateFragment, in base_activity_single_fragment's
 * container. The fragment is kept across re-creation.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    protected abstract Fragment onCreateFragment();

    protected void initContentView() {
        // The layout must be set before the lookup below, since fragment_container comes from it.
        setContentView(R.layout.base_activity_single_fragment);
        FragmentManager fm = getSupportFragmentManager();
        // After re-creation the fragment manager has already restored the fragment into the
        // container, so adding again would stack a second copy.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = onCreateFragment();
            // A null fragment leaves the container empty.
            if (fragment != null) {
                fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        }
    }

    /**
     * Title with a second, smaller line under it.
     */
    public void setToolBar(Toolbar toolbar, String title, String subTitle) {
        // toolbar must not be null here, because setSubtitle is called on it directly.
        setToolBar(toolbar, title);
        toolbar.setSubtitle(subTitle);
    }
}
