/*
 * Shows a paged list of pushed messages and opens a message's link when its row is tapped. The
 * type and title are kept in the fragment arguments. loadNext passes the type, page index and page
 * size 20 to the injected presenter, and results return through the view callbacks. A tap runs
 * jump2Detail, which drops empty links and message-list links, records stats, and then opens a
 * Flutter order page, opens an intent built from the link, or shows a toast.
 */
package com.garlanix.tg.parent.ui.conversation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.ui.conversation.adapter.PushConversationAdapter;
import com.garlanix.tg.parent.ui.conversation.contact.PushConversationContract;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;
import com.garlanix.tg.parent.ui.conversation.presenter.PushConversationPresenter;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;

public class PushConversationListFragment extends BaseToolbarListFragment<PushConversationPresenter> implements PushConversationContract.View {

    private PushConversationAdapter mAdapter;

    private int mType;

    public static PushConversationListFragment newInstance(Bundle bundle) {
        PushConversationListFragment fragment = new PushConversationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PushConversationListFragment newInstance(Bundle bundle, int type) {
        PushConversationListFragment fragment = new PushConversationListFragment();
        fragment.setArguments(bundle);
        // Kept in the arguments, so each fragment, also one recreated by the system, has its own type.
        FragmentArgs.getArgs(fragment).putInt("type", type);
        return fragment;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            // The adapter reads the type only here, when it is first built.
            mAdapter = new PushConversationAdapter(getActivity(), FragmentArgs.getArgs(this).getInt("type"));
            // The entry child view and the whole row lead to the same jump, so either tap opens
            // the link.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rl_msg_entry) {

                    jump2Detail(mAdapter.getItem(position));

                }
            });
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                jump2Detail(mAdapter.getItem(position));
            });
        }
        return mAdapter;
    }

    @Override
    protected int getIndexPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected String getTitle() {
        String title = FragmentArgs.getArgs(this).getString("title");
        if (TextUtils.isEmpty(title)) {
            // Falls back to a string resource when the title argument is null or empty.
            title = getString(R.string.message);
        }
        return title;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Read from the same arguments the adapter used, so the list and its loads agree on the
        // type; a missing key gives 0.
        mType = FragmentArgs.getArgs(this).getInt("type");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPushConversationListFragment(this);
    }

    @Override
    public void loadNext(int indexPage) {
        mPresenter.getConversationList(mType, indexPage, getPageSize());
    }

    /***
     * 按推送链接跳转
     * @param pushConversation
     */
    private void jump2Detail(PushConversation pushConversation) {
        // Null items and empty links end here without navigating.
        if (pushConversation == null) {
            return;
        }
        if (TextUtils.isEmpty(pushConversation.getLink())) {
            return;
        }
        // Links to message-list or notification pages return here, so tapping them starts no new
        // screen.
        if (pushConversation.getLink().contains("messageList") || pushConversation.getLink().contains("messageNotifition")) {
            return;
        }

        // Only content type 1 writes click source 3 to shared preferences, and it does so before
        // any screen is started.
        if (pushConversation.getJsonContentModel() != null && pushConversation.getJsonContentModel().getContentType() == 1) {
            SPUtils.getInstance().put("clickSource", 3);
        }

        if (!TextUtils.isEmpty(pushConversation.getId())) {
            // Long.valueOf throws NumberFormatException on a non-numeric id, which ends the jump
            // before navigation. Joining the title with an empty string turns a null title into
            // the text "null".
            BaiduStatService.onEventCommunityPlatformPushPostDetails(getView(), Long.valueOf(pushConversation.getId()), pushConversation.getTitle() + "", System.currentTimeMillis(), "平台推送");
        }

        if (pushConversation.getLink().contains("pagesVice/orderDetail/orderDetail")) {//现在只搞了订单到flutter
            HashMap map = new HashMap<>();
            // Takes the piece after the first orderId= marker. For example,
            // ...orderDetail?orderId=42 gives 42, and orderId=42&x=1 gives 42&x=1. A link with
            // nothing after the marker, or with no marker at all, yields a one-element array, so
            // index 1 throws ArrayIndexOutOfBoundsException.
            String orderId = pushConversation.getLink().split("orderId=")[1];
            map.put("orderId", orderId);
            // The order id goes into the /orderDetails route, which opens in a Flutter activity
            // with a new engine.
            String initialUrl = TGFlutterActivity.buildRoute("/orderDetails", map);
            Intent flutterIntent = new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class).initialRoute(initialUrl).build(getContext());
            startActivity(flutterIntent);
        } else if (pushConversation.getLink().contains("LaunchMiniWX")) {
            // Mini-program links get the push source tag but skip the NewsDetails check; when no
            // intent can be built, nothing happens.
            Intent pushIntent = RouteParseUtils.getPushTargetIntent(getActivity(), pushConversation.getLink());
            if (null != pushIntent) {
                pushIntent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MESSAGE_PUSH);
                startActivity(pushIntent);
            }
        } else {
            Intent pushIntent = RouteParseUtils.getPushTargetIntent(getActivity(), pushConversation.getLink());
            if (null != pushIntent) {
                // News-detail links also carry source type "4" for the target screen.
                if (pushConversation.getLink().contains("NewsDetails")) {
                    pushIntent.putExtra("sourceType", "4");
                }
                pushIntent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MESSAGE_PUSH);
                startActivity(pushIntent);
            } else {
                // Reached when the route parser returns no intent for the link.
                String link = pushConversation.getLink();
                if (!StringUtils.isEmpty(link) && (link.contains("courseDetails") || link.contains("SignUpList"))) {
                    // 课程详情、报名列表链接不提示
                } else {
                    showToast(getString(R.string.version_not_support_message));
                }
            }
        }

    }

    @Override
    public void queryLastMessageFinish(boolean isStartLoad, QueryLastMessageBean queryLastMessageBean) {

    }
}
