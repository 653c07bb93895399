/*
 * Dagger module built around a Fragment that supplies the fragment's host Activity for the
 * fragment scope.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * desc：Fragment Module
 */
@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Read when the binding is provided, not at construction, so the fragment must be attached
        // by then; otherwise getActivity() returns null.
        return fragment.getActivity();
    }
}
