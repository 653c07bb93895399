/*
 * Wraps the root view of one item layout and caches its child views by id, so binding the same
 * item again does not walk the view tree each time. Every setter goes through findView, which
 * checks the SparseArray first and only calls findViewById when the id is not cached, then casts
 * the view to the widget type the setter needs. Each setter returns this, so a caller can chain
 * calls such as setText(...).setVisible(...) on one holder.
 */
package com.garlanix.tg.common.ui.trends.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ItemViewHolder {

	/**
	 * All ids are resolved under this root, so findView searches only its subtree.
	 */
	protected View rootView;

	protected Context context;

	public ItemViewHolder(Context context, int layoutResId) {

		// The layout is inflated with a null parent, so the new root is not attached anywhere and
		// the caller must add getRootView() to a container.
		this(context, LayoutInflater.from(context).inflate(layoutResId, null));
	}

	/**
	 * Maps a view id to the view found under rootView. It is filled on first lookup and never
	 * cleared, so it stays valid only while rootView keeps the same children.
	 */
	private final SparseArray<View> views;

	public ItemViewHolder(Context context, View rootView) {
		this.views = new SparseArray<View>();
		this.rootView = rootView;
		this.context = context;
	}

	public ItemViewHolder setVisible(int viewId, boolean visible) {
		View view = this.findView(viewId);
		// GONE is used rather than INVISIBLE, so a hidden view also gives up its layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public View getRootView() {
		return rootView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		// A cached null looks the same as a miss, so an id that is not in the layout is searched
		// again on every call. Callers must pass ids that exist under rootView, because the
		// setters use the result directly.
		View view = this.views.get(viewId);
		if (view == null) {
			view = this.rootView.findViewById(viewId);
			this.views.put(viewId, view);
		}
		// The cast is unchecked here. If an id points to the wrong widget class,
		// ClassCastException is raised in the calling setter when the result is assigned.
		return (T) view;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public ItemViewHolder setAdapter(int viewId, Adapter adapter) {
		AdapterView view = this.findView(viewId);
		view.setAdapter(adapter);
		return this;
	}

	public ItemViewHolder setAlpha(int viewId, float value) {
		this.findView(viewId).setAlpha(value);
		return this;
	}

	public ItemViewHolder setBackgroundColor(int viewId, int color) {
		View view = this.findView(viewId);
		view.setBackgroundColor(color);
		return this;
	}

	public ItemViewHolder setBackgroundResource(int viewId, int resId) {
		View view = this.findView(viewId);
		view.setBackgroundResource(resId);
		return this;
	}

	public ItemViewHolder setChecked(int viewId, boolean checked) {
		// A view that is neither of the two checkable types is left unchanged and no error is
		// raised.
		View view = this.findView(viewId);

		// check的类型有两种
		if (view instanceof CompoundButton) {
			((CompoundButton) view).setChecked(checked);
		} else if (view instanceof CheckedTextView) {
			((CheckedTextView) view).setChecked(checked);
		}
		return this;
	}

	public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = this.findView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	public ItemViewHolder setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = this.findView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	public ItemViewHolder setImageResource(int viewId, int drawableResId) {
		ImageView view = this.findView(viewId);
		view.setImageResource(drawableResId);
		return this;
	}

	public ItemViewHolder setMax(int viewId, int max) {
		ProgressBar view = this.findView(viewId);
		view.setMax(max);
		return this;
	}

	public ItemViewHolder setOnCheckedChangeListener(int viewId,
			CompoundButton.OnCheckedChangeListener listener) {
		CompoundButton view = this.findView(viewId);
		view.setOnCheckedChangeListener(listener);
		return this;
	}

	public ItemViewHolder setOnClickListener(int viewId,
			View.OnClickListener listener) {
		View view = this.findView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	public ItemViewHolder setOnItemClickListener(int viewId,
			AdapterView.OnItemClickListener listener) {
		AdapterView<?> view = this.findView(viewId);
		view.setOnItemClickListener(listener);
		return this;
	}

	public ItemViewHolder setOnItemLongClickListener(int viewId,
			AdapterView.OnItemLongClickListener listener) {
		AdapterView<?> view = this.findView(viewId);
		view.setOnItemLongClickListener(listener);
		return this;
	}

	public ItemViewHolder setOnItemSelectedListener(int viewId,
			AdapterView.OnItemSelectedListener listener) {
		AdapterView<?> view = this.findView(viewId);
		view.setOnItemSelectedListener(listener);
		return this;
	}

	public ItemViewHolder setOnLongClickListener(int viewId,
			View.OnLongClickListener listener) {
		View view = this.findView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}

	public ItemViewHolder setOnTouchListener(int viewId,
			View.OnTouchListener listener) {
		View view = this.findView(viewId);
		view.setOnTouchListener(listener);
		return this;
	}

	public ItemViewHolder setProgress(int viewId, int progress) {
		ProgressBar view = this.findView(viewId);
		view.setProgress(progress);
		return this;
	}

	public ItemViewHolder setProgressAndMax(int viewId, int progress, int max) {
		ProgressBar view = this.findView(viewId);
		// Max is set before progress because ProgressBar clamps progress to the current max. With
		// an old max of 100, setting progress 150 first would store 100.
		view.setMax(max);
		view.setProgress(progress);
		return this;
	}

	public ItemViewHolder setRating(int viewId, float rating) {
		RatingBar view = this.findView(viewId);
		view.setRating(rating);
		return this;
	}

	public ItemViewHolder setRatingAndMax(int viewId, float rating, int max) {
		RatingBar view = this.findView(viewId);
		// RatingBar turns a rating into progress using its max, so the new max is set first, as in
		// setProgressAndMax.
		view.setMax(max);
		view.setRating(rating);
		return this;
	}

	public ItemViewHolder setTagWithKey(int viewId, int key, Object tag) {
		View view = this.findView(viewId);
		// View.setTag(int, Object) needs an application resource id as the key and throws
		// IllegalArgumentException for other ints.
		view.setTag(key, tag);
		return this;
	}

	public ItemViewHolder setTag(int viewId, Object tag) {
		View view = this.findView(viewId);
		view.setTag(tag);
		return this;
	}

	public ItemViewHolder setText(int viewId, CharSequence text) {
		TextView view = this.findView(viewId);
		view.setText(text);
		return this;
	}

	public ItemViewHolder setTextColor(int viewId, int textColor) {
		TextView view = this.findView(viewId);
		view.setTextColor(textColor);
		return this;
	}
}
