/*
 * Dagger factory for EditCommentPresenter. get asks the CommentApi provider for an instance on
 * each call and builds a new presenter from it, so every call returns a fresh presenter. create
 * wraps a provider, and newInstance builds a presenter directly from a given CommentApi.
 */
package com.garlanix.tg.parent.ui.comment.presenter;

import com.garlanix.tg.parent.api.comment.CommentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCommentPresenter_Factory implements Factory<EditCommentPresenter> {
    private final Provider<CommentApi> commentApiProvider;

    public EditCommentPresenter_Factory(Provider<CommentApi> commentApiProvider) {
        this.commentApiProvider = commentApiProvider;
    }

    @Override
    public EditCommentPresenter get() {
        return newInstance(commentApiProvider.get());
    }

    public static EditCommentPresenter_Factory create(Provider<CommentApi> commentApiProvider){
        return new EditCommentPresenter_Factory(commentApiProvider);
    }

    public static EditCommentPresenter newInstance(CommentApi commentApi){
        return new EditCommentPresenter(commentApi);
    }
}
