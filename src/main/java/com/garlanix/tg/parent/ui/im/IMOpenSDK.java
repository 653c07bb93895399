/*
 * Lazily created singleton that configures IMManager with the app's hooks: choice of app id,
 * offline push keys, route handling, reactions to login state, notification suppression, avatar
 * loading and holders for custom chat messages. initSdk sets all of these and should run before IM
 * features are used. login and logout delegate to UserLoginManager and IMManager. Activities are
 * started from the stored context with FLAG_ACTIVITY_NEW_TASK because that context need not be an
 * Activity.
 */
package com.garlanix.tg.parent.ui.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.loader.IImageLoader;
import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.im.provider.IChatHolderProvider;
import com.garlanix.tg.im.provider.NotificationInfo;
import com.garlanix.tg.im.provider.impl.DefaultNotificationProvider;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.CircleTransform;
import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.ui.conversation.holder.ChatLiveInviteHolder;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;
import com.garlanix.tg.parent.ui.route.model.Request;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class IMOpenSDK {
  private static final String TAG = "IMOpenSDK";
  /**
   * Holds whatever context the first getInstance call passed; contexts from later calls are
   * ignored.
   */
  private Context mContext;
  private static IMOpenSDK instance;
  public static final Integer DEV_SDK_APPID = 0;
  public static final Integer SDK_APPID = 0;

  private IMOpenSDK(Context context) {
    mContext = context;
  }

  /**
   * Builds the instance on the first call only; every later call returns that same object,
   * whatever context it passes.
   */
  public static IMOpenSDK getInstance(Context context) {
    if (instance == null) {
      instance = new IMOpenSDK(context);
    }
    return instance;
  }

  private void onForceOfflineDialog() {
    Intent intent = new Intent(mContext, ForceOfflineActivity.class);
    // Starting an activity from a context that is not an Activity requires a new task flag.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The notice text travels under the "message" extra key.
    intent.putExtra("message", "你的账号已在其他终端登录");
    mContext.startActivity(intent);
  }

  public void initSdk() {
    String url = AppSettings.getAppUrl();
    Integer sdk = SDK_APPID;
    // Any app URL containing "01" selects DEV_SDK_APPID; every other URL keeps SDK_APPID.
    if (url.contains("01")) {
      sdk = DEV_SDK_APPID;
    }
    IMManager.getInstance().init(mContext, sdk);
    //为小米厂商的消息推送设置 AppKey、AppId 的方法。
    IMManager.getInstance().setOfflinePushAppKey(0L);
    IMManager.getInstance().setOfflinePushAppId(0L);
    IMFunc.isBrandXiaoMi();
    // Opens RedirectActivity with the route string as its data Uri.
    IMManager.getInstance().setOnRouteListener(route -> {
      Intent intent = new Intent(mContext, RedirectActivity.class);
      intent.setData(Uri.parse(route));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(intent);
    });
    // A forced offline opens ForceOfflineActivity. An expired user signature starts a new IM login
    // through UserLoginManager.
    IMManager.getInstance().setOnUserStateChangeListener(new IMManager.OnUserStateChangeListener() {
      @Override
      public void onForceOffline() {
        onForceOfflineDialog();
      }

      @Override
      public void onUserSigExpired() {
        UserLoginManager.getInstance().loginIm();
      }
    });
    IMManager.getInstance().setNotificationProvider(new DefaultNotificationProvider() {
      @Override
      public boolean isSuppressed(NotificationInfo chatNotification) {
        // Chat notifications are suppressed whenever the user has switched off chat push in
        // PushSwitchPrefs.
        return !PushSwitchPrefs.isPushEnabled(PushType.CHAT.getKey());
      }

      @Override
      public int getSmallIconRes() {
        return R.mipmap.ic_logo;
      }
    });
    ImageLoader2.getInstance().setImageLoader(new IImageLoader() {
      @Override
      public void loadAvatar(Context context, String userId, boolean isSelf, String v, ImageView imageView) {
        if (isSelf) {
          // Setting the tag to null invalidates any pending profile lookup for this view, so a
          // late result cannot replace the user's own avatar.
          imageView.setTag(R.mipmap.im_default_round_avatar, null);
          Glide.with(context)
            .load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
            .transform(new CircleTransform(context))
            .placeholder(R.mipmap.im_default_round_avatar)
            .error(R.mipmap.im_default_round_avatar)
            .into(imageView);
          return;
        }
        // For other users, the avatar goes through the same path as loadImage.
        loadImage(context, userId, v, imageView);
      }

      @Override
      public void loadImage(Context context, String userId, String v, ImageView imageView) {
        // Shows the given URL at once, then replaces it asynchronously with the profile face URL
        // once the profile arrives.
        Glide.with(context)
          .load(v)
          .transform(new CircleTransform(context))
          .placeholder(R.mipmap.im_default_round_avatar)
          .error(R.mipmap.im_default_round_avatar)
          .into(imageView);
        // Each call stores a new token object on the view. If a recycled ImageView is rebound from
        // user A to user B, A's late response sees B's token and returns without loading.
        final Object bindToken = new Object();
        imageView.setTag(R.mipmap.im_default_round_avatar, bindToken);
        List<String> list = new ArrayList<>();
        list.add(userId);
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
          @Override
          public void onSuccess(List<TIMUserProfile> timUserProfiles) {
            if (imageView.getTag(R.mipmap.im_default_round_avatar) != bindToken) {
              return;
            }
            // Only the first profile is used; a null or empty list, or an error, leaves the image
            // loaded from v in place.
            if (timUserProfiles != null && timUserProfiles.size() > 0) {
              Glide.with(context)
                .load(timUserProfiles.get(0).getFaceUrl())
                .transform(new CircleTransform(context))
                .placeholder(R.mipmap.im_default_round_avatar)
                .error(R.mipmap.im_default_round_avatar)
                .into(imageView);
            }
          }

          @Override
          public void onError(int i, String s) {
          }
        });
      }
    });
    // Resolves the route through RouteParseUtils and starts the target only when an intent is
    // produced; routes with no intent are dropped.
    IMManager.getInstance().setOnRouteListener(route -> {
      Request parseRequest = RouteParseUtils.parseRequest(route);
      Intent intent = RouteParseUtils.getTargetIntent(mContext, parseRequest);
      if (intent != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
      }
    });
    IMManager.getInstance().setChatHolderProvider(new IChatHolderProvider() {

      @Override
      public boolean handleHolder(BaseChatHolder holder, int type, MessageInfo message) {
        // Types 120 and 121 are bound as ChatLiveInviteHolder and return true; every other type
        // returns false.
        switch (type) {
          case 120:
          case 121:
            ((ChatLiveInviteHolder) holder).bindMessage(message);
            return true;
          default:
        }
        return false;
      }

      @Override
      public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 120 inflates the live-invite layout, type 121 its "_self" layout, and any other
        // type returns null; inflation uses the TUIKit application context.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        switch (viewType) {
          case 120:
            holder = new ChatLiveInviteHolder(inflater.inflate(R.layout.chat_adapter_live_invite, parent, false));
            break;
          case 121:
            holder = new ChatLiveInviteHolder(inflater.inflate(R.layout.chat_adapter_live_invite_self, parent, false));
            break;
          default:
        }
        return holder;
      }
    });
  }

  public void initConfig() {
  }

  /**
   * On a forced offline it logs and opens the offline screen; on an expired signature it only
   * logs.
   */
  class IMUserStatusListener implements TIMUserStatusListener {

    @Override
    public void onForceOffline() {
      Log.i(TAG, "你的账号已在其他终端登录,重新登录");
      onForceOfflineDialog();
    }

    @Override
    public void onUserSigExpired() {
      Log.i("MainActivity", "onUserSigExpired");
    }
  }

  /**
   * Logs connection, disconnection and Wi-Fi authentication events without acting on them.
   */
  class IMConnectionListener implements TIMConnListener {

    @Override
    public void onConnected() {
      Log.i(TAG, "onConnected");
    }

    @Override
    public void onDisconnected(int code, String desc) {
      Log.i(TAG, "onDisconnected");
    }

    @Override
    public void onWifiNeedAuth(String name) {
      Log.i(TAG, "onWifiNeedAuth");
    }
  }

  /**
   * Goes through the same UserLoginManager.loginIm path that the expired-signature handler uses.
   */
  public void login() {
     UserLoginManager.getInstance().loginIm();
  }

  public void logout() {
    IMManager.getInstance().logout();
  }
}
