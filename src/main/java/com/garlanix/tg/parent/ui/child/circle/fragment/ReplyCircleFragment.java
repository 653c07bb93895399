/*
 * Shows a paged list of reply or interaction messages, with the title and the server query chosen
 * by the "type" argument. BaseToolbarListFragment drives paging and calls loadNext, which asks the
 * presenter for 20 items from startIndex. The fragment registers on the event bus in onCreate and
 * unregisters in onDestroy. While registered, a ReplyEvent, posted when a circle detail fails to
 * load, triggers onRefresh. Tapping an item parses its link and opens either a circle detail or a
 * community post.
 */
package com.garlanix.tg.parent.ui.child.circle.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.child.circle.adapter.ReplyCircleAdapter;
import com.garlanix.tg.parent.ui.child.circle.contract.ReplyCircleContract;
import com.garlanix.tg.parent.ui.child.circle.model.ReplyEvent;
import com.garlanix.tg.parent.ui.child.circle.presenter.ReplyCirclePresenter;
import com.garlanix.tg.parent.ui.community.activity.PostDetailActivity;
import com.garlanix.tg.parent.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

public class ReplyCircleFragment extends BaseToolbarListFragment<ReplyCirclePresenter> implements ReplyCircleContract.View {
  private ReplyCircleAdapter replyCircleAdapter;
  /**
   * 11 gives the "回复" title and 18 gives "互动消息"; any other value gives an empty title. It is sent
   * as-is in every page request.
   */
  private int type;

  public static ReplyCircleFragment newInstance(Bundle arguments) {
    ReplyCircleFragment replyCircleFragment = new ReplyCircleFragment();
    replyCircleFragment.setArguments(arguments);
    return replyCircleFragment;
  }

  @Override
  public View getEndView(ViewGroup viewGroup) {
    return null;
  }

  /**
   * Reloads the list from the start whenever a detail page reports that its post could not be
   * opened.
   */
  @Subscribe
  public void eventMessage(ReplyEvent replyEvent) {
    onRefresh();
  }

  /**
   * Creates the adapter and its click handling on the first call, then returns the same instance
   * on every later call.
   */
  @Override
  public MyBaseQuickAdapter getAdapter() {
    if (replyCircleAdapter == null) {
      replyCircleAdapter = new ReplyCircleAdapter(R.layout.reply_circle_item_layout);
      replyCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
        String action = replyCircleAdapter.getItem(position).getLink();
        // Items with an empty link do nothing when tapped.
        if (StringUtils.isEmpty(action)) {
          return;
        }
        // Only links with the "tgparent" prefix are handled. For a dynamic comment or feedback
        // action, status 1 opens the circle detail and status 2 shows the deleted toast; other
        // statuses are ignored. For example, action=childDynamicComment, status=1, id=42 opens
        // CircleDetailActivity for 42. A "postDetail" action opens the community post with source
        // "3".
        if (action.startsWith("tgparent")) {
          Uri uri = Uri.parse(action);
          String actionFrom = uri.getQueryParameter("action");
          if (actionFrom != null && (actionFrom.equals("childDynamicFeedback") || actionFrom.equals("childDynamicComment"))) {
            if (NumberUtils.toInt(uri.getQueryParameter("status")) == 1) {
              long circleId = NumberUtils.toLong(uri.getQueryParameter("id"));
              startActivity(CircleDetailActivity.getIntent(getContext(), circleId));
            } else if (NumberUtils.toInt(uri.getQueryParameter("status")) == 2) {
              ToastHelper.showToast("该条动态已经删除");
            }
          } else if ("postDetail".equals(actionFrom)) {
            String postId = uri.getQueryParameter("postId");
            PostDetailActivity.startActivity(getContext(), postId, "3");
          }

        }
      });
    }
    return replyCircleAdapter;
  }

  @Override
  protected String getTitle() {
    if (type==11){
      return "回复";
    }
    return type == 18 ? "互动消息" : "";
  }

  @Override
  protected void initEventAndData() {
    // Read before super.initEventAndData so the title and the first load already see the right
    // type.
    type = FragmentArgs.getArgs(this).getInt("type");
    super.initEventAndData();
  }

  @Override
  protected void initInject() {
    getFragmentComponent().injectReplyCircleFragment(this);
  }

  @Override
  public boolean isCanLoad() {
    return true;
  }

  @Override
  public void loadNext(int startIndex) {
    // Pages are fixed at 20 items, starting at the index the base class passes in.
    mPresenter.getReplyCircle(type, startIndex, 20);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered for the whole fragment lifetime, so refresh events arrive even while the view is
    // off screen.
    EventBusUtils.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }
}
