// Stand-in for the Polyv cloud-class watch screen (com.easefun.polyv, not served; its live and
// replay players are a video service with native renderers). It is started with the same extras
// as the real one ("playtype" 1001 replay with "videoid", 1002 live with "channelid") and shows
// the channel or video it would play; no stream is played.
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PolyvCloudClassHomeActivity extends Activity {

    public static final int PLAY_TYPE_PLAYBACK = 1001;
    public static final int PLAY_TYPE_LIVE = 1002;

    public static void startActivityForLiveWithParticipant(Activity activity, String channelId, String userId,
                                                           boolean isNormalLive, boolean isParticipant, String param) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra("playtype", PLAY_TYPE_LIVE);
        intent.putExtra("channelid", channelId);
        intent.putExtra("userid", userId);
        intent.putExtra("normallive", isNormalLive);
        intent.putExtra("participant", isParticipant);
        activity.startActivity(intent);
    }

    public static void startActivityForPlayBack(Activity activity, String videoId, String channelId, String userName,
                                                boolean isNormalLivePlayBack, int playbackType) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra("playtype", PLAY_TYPE_PLAYBACK);
        intent.putExtra("videoid", videoId);
        intent.putExtra("channelid", channelId);
        intent.putExtra("username", userName);
        intent.putExtra("normallive_playback", isNormalLivePlayBack);
        intent.putExtra("playback_type", playbackType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView textView = new TextView(this);
        if (intent.getIntExtra("playtype", PLAY_TYPE_PLAYBACK) == PLAY_TYPE_LIVE) {
            textView.setText("直播 " + intent.getStringExtra("channelid"));
        } else {
            textView.setText("回放 " + intent.getStringExtra("videoid"));
        }
        setContentView(textView);
    }
}
