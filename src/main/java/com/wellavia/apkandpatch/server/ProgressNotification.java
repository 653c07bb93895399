/*
 * Shows a single download-progress notification built from a custom RemoteViews layout, updates
 * its bar and text, and cancels it at completion. One shared instance holds the manager, builder
 * and views between calls, so setNotification must run before changeProgress. A ProgressBroadCast
 * receiver is registered separately, listeners are added to it through this class, and
 * unregistering clears them.
 */
package com.wellavia.apkandpatch.server;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.wellavia.apkandpatch.R;
import com.wellavia.apkandpatch.receiver.ProgressBroadCast;

public class ProgressNotification {

    public static final String CLOSE_SERVICE= "close_service";
    /**
     * The action string the receiver is registered for; the same text is repeated inline in
     * RegisterReceiver.
     */
    static final String FilterAction="com.garlanix.progress.broadcast";
    static final String tag="DownloadProgress";
    /**
     * Together with tag, this pair identifies the one notification, so every notify replaces it
     * and every cancel removes it.
     */
    static final int id=1000;
    static ProgressNotification instance=null;

    private NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;
    private RemoteViews mRemoteViews;

    /**
     * Creates the instance lazily on first call; later calls return that same object.
     */
    public static ProgressNotification getInstance(){
        if(instance==null){
            instance=new ProgressNotification();
        }
        return instance;
    }
    ProgressBroadCast  receiver;

    /**
     * Starts the bar as indeterminate, posts the notification and keeps the views and builder for
     * changeProgress to reuse.
     */
    public void setNotification(Context context){

        mManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews remoteViews = mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        Intent closeIntent=new Intent(FilterAction).putExtra(CLOSE_SERVICE,true);

        remoteViews.setImageViewResource(R.id.iv_min_logo, R.mipmap.ic_login_logo);
        remoteViews.setProgressBar(R.id.pg_min_progress, 0, 0,true);
        mBuilder=new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setTicker("正在下载……").setContent(remoteViews);
        Log.i("OKHTTP","setNotification: ");
        mManager.notify(tag,id,mBuilder.build());
    }
    /**
     *
     * @param progress 设置进度
     */
    public void changeProgress(int progress,String precent){
        Log.i("OKHTTP","changeProgress: rebuild"+progress);
        RemoteViews remoteviews =mRemoteViews;
        remoteviews.setTextViewText(R.id.tv_min_progress,precent);

        if(progress==100){
            mManager.cancel(tag,id);

        }else {
            if (progress != 100) {
                remoteviews.setProgressBar(R.id.pg_min_progress, 100, progress, false);
            } else {
                remoteviews.setProgressBar(R.id.pg_min_progress, 0, 0, false);
            }
            mManager.notify(tag, id, mBuilder.build());
        }
    }
    /**
     * Looks up its own NotificationManager, so it works even if setNotification never ran.
     */
    public void canncelNotification(Context context){
        Log.i("OKHTTP","canncelNotification: ");
        NotificationManager mManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(tag,id);
    }

    /**
     * Returns the shared instance so calls can be chained after getInstance.
     */
    public ProgressNotification RegisterReceiver(Context context){
        receiver=new ProgressBroadCast();
        context.registerReceiver(receiver, new IntentFilter("com.garlanix.progress.broadcast"));
        return instance;
    }

    /**
     * Throws when RegisterReceiver has not been called first, because listeners live on the
     * receiver.
     */
    public void setChangeNotifyState(ProgressBroadCast.ChangeNotifcationState state){
        if (receiver==null){throw new RuntimeException("监控广播未注册！");}
        Log.d(ProgressNotification.class.getSimpleName(),"changenotifiystate");
        receiver.addChangeNotifcationState(state);
    }
    public void unRegisterReceiver(Context context){
        Log.d(ProgressNotification.class.getSimpleName(),"unregisterReceiver: ");
        if (receiver!=null){
            receiver.clearList();
        }
        context.unregisterReceiver(receiver);
    }
}
