/*
 * Reads media and file listings from Android's MediaStore through one shared instance and turns
 * cursor rows into ImageItem, ImageBucket, VideoBucket, VedioItem, AudioItem and FileData objects.
 * getHelper must be followed by init before any instance query, because those queries use the
 * ContentResolver that init stores and clear drops. Image queries share mImageList:
 * buildImagesBucketList appends every image to it while grouping by bucket id, and
 * getImagesBucketList hands that same list out as the all-images bucket, so callers clear it
 * before each rebuild. Video buckets, audio lists, file lists and plain video lists are built into
 * fresh lists on every call.
 */
package com.garlanix.tg.parent.ui.file.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.parent.common.video.model.VideoBucket;
import com.garlanix.tg.parent.common.video.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FileAlbumHelper {

    /**
     * Evaluates to "FileAlbumHelper" and is used as the log tag for album rows and build timings.
     */
    final String TAG = getClass().getSimpleName();
    private Context context;
    private ContentResolver contentResolver;
    private static FileAlbumHelper instance;
    /**
     * Shared across image queries and only appended to by buildImagesBucketList. The all-images
     * bucket holds this very list, so clearing or refilling it also changes any bucket already
     * handed out.
     */
    private List<ImageItem> mImageList = new ArrayList<>();

    /**
     * Each toString returns the volume name passed to MediaStore.Files.getContentUri, so the
     * strings must match the volume names exactly; downloads is no volume, so from Android 10 on
     * getFileDataList reads MediaStore.Downloads instead.
     */
    public enum CommonFileUriType {

        internal {
            @Override
            public String toString() {
                return "internal";
            }
        },
        external {
            @Override
            public String toString() {
                return "external";
            }
        },
        downloads {
            @Override
            public String toString() {
                return "downloads";
            }
        };

        /**
         * Declaring toString abstract makes every constant supply its own volume string instead of
         * inheriting the enum's default.
         */
        @Override
        public abstract String toString();
    }

    /**
     * Becomes true once buildImagesBucketList has finished a pass and is not reset afterwards.
     */
    boolean hasBuildImagesBucketList = false;

    private FileAlbumHelper(){}

    /**
     * Only the first context is kept, and any later call is ignored. After clear sets context back
     * to null, the next init call stores a new context and resolver.
     */
    public void init(Context context){
        if(this.context == null){
            this.context = context;
            this.contentResolver = context.getContentResolver();
        }
    }

    /**
     * Lazily creates the single instance. The instance has no resolver until init is called on it.
     */
    public static FileAlbumHelper getHelper(){
        if (instance == null) {
            instance = new FileAlbumHelper();
        }
        return instance;
    }
    /**
     * 得到音频专辑列表
     */
    void getAlbum(){
        String album_ID ="_id";
        String album_ALBUM ="album";
        String album_ALBUM_ART ="album_art";
        String album_ALBUM_KEY ="album_key";
        String album_ARTIST ="artist";
        String album_NUM_SONGS ="numsongs";

        // The literal names match the MediaStore.Audio.Albums columns that getAlbumColumnData
        // later looks up by constant; for example, NUMBER_OF_SONGS is "numsongs". A mismatch would
        // leave that column out of the cursor.
        String[] proj = {album_ID,album_ALBUM,album_ALBUM_ART,album_ALBUM_KEY,album_ARTIST,album_NUM_SONGS};
        Cursor albumCursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, proj, null, null, null);
        getAlbumColumnData(albumCursor);
        // The cursor is closed here, after getAlbumColumnData has walked it, so that method must
        // neither close the cursor nor keep a reference to it.
        if(albumCursor!=null)
            albumCursor.close();
    }

    /**
     * 得到所有图片列表
     */
    public List<ImageItem> getAllImagesList(){
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        // Clearing first matters because buildImagesBucketList only appends; without it, every
        // call would add another copy of each image. The list returned is the shared field itself,
        // so the caller's list is emptied and refilled by the next image query.
        mImageList.clear();
        getImagesBucketList(true,true);
        return mImageList;
    }
    /**
     * 得到所有视频的数量
     */
    public int getAllVedioSizes() {
        // getVedioItemList always returns a list, possibly empty, so with no indexed videos the
        // result is 0. Each call to that method runs a new MediaStore query.
        int size = 0;
        if(getVedioItemList() != null)
            size = getVedioItemList().size();
        return size;
    }
    /**
     * 得到所有图片的数量
     */
    public int getAllImageSizes() {
        // Clears mImageList first, so the shared list is refilled rather than grown with another
        // copy of every image.
        int size = 0;
        mImageList.clear();
        // Passing false leaves out the all-images bucket, so each image is counted once. For
        // example, buckets of 3 and 5 images give 8; including the aggregate bucket would give 16.
        List<ImageBucket> imageBucketList = getImagesBucketList(true,false);
        for (ImageBucket bucket : imageBucketList) {
            size+=bucket.imageList.size();
        }
        return size;
    }
    /**
     * 得到所有音频的数量
     */
    public int getAllAudioSizes() {
        // getAudioItemList always returns a fresh list, so the count is 0 when MediaStore has no
        // audio rows.
        int size = 0;
        if(getAudioItemList() != null)
            size = getAudioItemList().size();
        return size;
    }

    /**
     * Thumbnails and videos are both read from the external volume, so thumbnailPath is null
     * only for a video without a match there.
     */
    public ArrayList<VedioItem> getVedioItemList() {
        // Maps each video id, as a string, to its thumbnail file path. It is filled first so every
        // video row below can look up its thumbnail in one step.
        HashMap<String, String> thumbnailList = new HashMap<String, String>();
        // 获得视频id和其对应缩略图的路径
        String[] thumbColumns = new String[] { MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID };
        Cursor thumbCursor = contentResolver.query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns,
                null, null, null);
        if (thumbCursor != null && thumbCursor.moveToFirst()) {
            do {
                String thumbPath = thumbCursor.getString(thumbCursor
                        .getColumnIndex(MediaStore.Video.Thumbnails.DATA));

                int thumbImageID = thumbCursor.getInt(thumbCursor
                        .getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID));

                // The id is turned into a string so that it matches the key built from vedioId
                // below. A second thumbnail row for the same video replaces the first.
                String imageId = thumbImageID + "";

                thumbnailList.put(imageId, thumbPath);

            } while (thumbCursor.moveToNext());
        }
        if (thumbCursor != null)
            thumbCursor.close();


        ArrayList<VedioItem> vedioItemList = new ArrayList<>();
        String[] videoColumns = new String[] { MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.MIME_TYPE,MediaStore.Video.Media.DATE_ADDED,MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DATE_TAKEN,MediaStore.Video.Media.SIZE};
        Cursor videoCursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns, null, null,
                null);
        if (videoCursor != null && videoCursor.moveToFirst()) {
            do {
                int dataColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.DATA);

                int id_Column = videoCursor
                        .getColumnIndex(MediaStore.Video.Media._ID);
                int titleColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.TITLE);
                int mimeTypeColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
                int takenTimeColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                int addedTimeColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.DATE_ADDED);
                int modifyTimeColumn = videoCursor
                        .getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED);
                int sizeCloumn = videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE);

                // 获取view需要显示的视频缩略图
                // thumbnailPath 根据cursor的id,查询
                VedioItem vedioItem =new VedioItem();
                vedioItem.vedioId = videoCursor.getInt(id_Column);
                vedioItem.vedioPath = videoCursor.getString(dataColumn);
                // The title is the text after the last '/'. For "/sdcard/Movies/a.mp4",
                // lastIndexOf gives 14 and the substring is "a.mp4"; a path with no '/' gives -1
                // and keeps the whole path.
                int filePointIndex = vedioItem.vedioPath.lastIndexOf("/");
                int length = vedioItem.vedioPath.length();
                vedioItem.vedioTitle = vedioItem.vedioPath.substring(filePointIndex+1,length);
                vedioItem.vedioType = videoCursor.getString(mimeTypeColumn);
                // In MediaStore, DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED
                // are in seconds, so these three fields use different units.
                vedioItem.takenTimeStamp = videoCursor.getLong(takenTimeColumn);
                vedioItem.modifyTimeStamp = videoCursor.getLong(modifyTimeColumn);
                vedioItem.addedTimeStamp = videoCursor.getLong(addedTimeColumn);
                vedioItem.size = videoCursor.getInt(sizeCloumn);

                String imageId_c = vedioItem.vedioId + "";
                vedioItem.thumbnailPath = thumbnailList.get(imageId_c);

                vedioItemList.add(vedioItem);
            } while (videoCursor.moveToNext());

        }
        if(videoCursor != null)
            videoCursor.close();
        return vedioItemList;
    }

    public ArrayList<FileData> getFileDataList(CommonFileUriType commonFileUriType) {
        ArrayList<FileData> myFileDataList = new ArrayList<>();
        String[] filePostFixs = {"title", "_data", "date_added", "_id", "_size"};
        Uri uri = commonFileUriType == CommonFileUriType.downloads && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Downloads.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri(commonFileUriType.toString());
        // Rows come back ordered by date_added ascending, oldest first, and the returned list
        // keeps that order.
        Cursor cursor = contentResolver.query(uri, filePostFixs, null, null, "date_added ASC");
        if (cursor != null && cursor.moveToFirst()) {
            final int id = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            final int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            final int titleIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
            final int size = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            final int time = cursor.getColumnIndex("date_added");
            do {
                FileData fileData = new FileData();
                fileData.title = cursor.getString(titleIndex);
                fileData.filePath = cursor.getString(dataIndex);
                int filePointIndex = fileData.filePath.lastIndexOf("/");
                int length = fileData.filePath.length();
                // The TITLE value read just above is overwritten with the file name cut from the
                // path; for example, "/sdcard/Download/a.pdf" gives "a.pdf". fileType is derived
                // from that name through FileData.getFileType.
                fileData.title = fileData.filePath.substring(filePointIndex + 1, length);
                fileData.fileType = FileData.getFileType(fileData.title);
                fileData.size = cursor.getLong(size);
                fileData.date = cursor.getLong(time);
                //判断下文件是否存在
                if (!TextUtils.isEmpty(fileData.filePath) && new File(fileData.filePath).exists() && fileData.size > 0) {
                    myFileDataList.add(fileData);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return myFileDataList;
    }

    public ArrayList<AudioItem> getAudioItemList() {
        ArrayList<AudioItem> audioList = new ArrayList<AudioItem>();
        // A null projection returns every column. Each getColumnIndexOrThrow below throws
        // IllegalArgumentException if its column is missing.
        Cursor cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " ASC");

        if (cursor != null && cursor.moveToFirst()) {

            do {
                AudioItem audio = new AudioItem();


                audio.audioId = cursor.getInt((cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));

                audio.title = cursor.getString((cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));

                audio.album = cursor.getString((cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));

                audio.artist = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

                audio.path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                int filePointIndex = audio.path.lastIndexOf("/");
                int length = audio.path.length();
                // The TITLE read above is replaced by the file name after the last '/'; for
                // example, "/sdcard/Music/b.mp3" becomes "b.mp3".
                audio.title = audio.path.substring(filePointIndex+1,length);

                audio.display_name = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));

                audio.year = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));

                audio.duration = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                audio.size = cursor
                        .getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                audio.addDate = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));

                audioList.add(audio);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return audioList;
    }


    // 得到图片集
    HashMap<String, ImageBucket> buildImagesBucketList() {
        // The elapsed time of the whole query and grouping pass is logged at the end.
        long startTime = System.currentTimeMillis();
        // 照片全部路径
        String columns[] = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorting by DATE_TAKEN descending puts the newest-taken image first, both in each
        // bucket's list and in mImageList.
        Cursor cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        HashMap<String, ImageBucket> bucketList = new HashMap<>();
        if (cur!=null && cur.moveToFirst()) {

            // 获取指定列的索引
            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

            do {
                int _id = cur.getInt(photoIDIndex);
                String path = cur.getString(photoPathIndex);
                String bucketName = cur.getString(photoNameIndex);
                String bucketId = cur.getString(bucketIdIndex);

                // Images are grouped by bucket id. A bucket takes its name from the first row seen
                // for that id, and its count rises in step with its imageList.
                ImageBucket imageBucket = bucketList.get(bucketId);
                if (imageBucket == null) {
                    imageBucket = new ImageBucket();
                    bucketList.put(bucketId, imageBucket);
                    imageBucket.imageList = new ArrayList<>();
                    imageBucket.bucketName = bucketName;
                }
                imageBucket.count++;
                ImageItem imageItem = new ImageItem();

                imageItem.imageId = _id;
                imageItem.imagePath = path;
                // Size is not part of the projection, so every image built here reports 0.
                imageItem.size = 0;
                imageBucket.imageList.add(imageItem);
                // Each image also goes into the shared mImageList, so that list ends up holding
                // every image across all buckets.
                mImageList.add(imageItem);
            } while (cur.moveToNext());
        }
        if (cur!=null) {
            cur.close();
        }

        hasBuildImagesBucketList = true;
        long endTime = System.currentTimeMillis();
        Log.d(TAG, "use time: " + (endTime - startTime) + " ms");
        return bucketList;
    }

    /**
     * Rebuilds from MediaStore on every call. When requested, the all-images bucket comes first
     * and wraps mImageList; the per-folder buckets follow in HashMap iteration order, which is
     * unsorted. With a cleared mImageList and buckets of 3 and 2 images, the result is the
     * all-images bucket (5) followed by the two folder buckets.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh,boolean hasAllImageBucket) {

        List<ImageBucket> tmpImageBucketList = new ArrayList<>();

        HashMap<String, ImageBucket> bucketMap = buildImagesBucketList();

        ImageBucket imageBucket = new ImageBucket();
        imageBucket.bucketName = "所有图片";
        // The count is fixed at the size the list has right now. Later clears or refills of
        // mImageList change the list but not this number.
        imageBucket.count = mImageList.size();
        imageBucket.identifier = UUID.randomUUID ().toString ();
        imageBucket.imageList = mImageList;
        if (hasAllImageBucket) {
            tmpImageBucketList.add(imageBucket);
        }
        if(bucketMap!=null){
            for (Map.Entry<String, ImageBucket> m : bucketMap.entrySet ()) {
                tmpImageBucketList.add(m.getValue());
            }
        }

        return tmpImageBucketList;
    }

    public List<VideoBucket> getVideosBucketList(int mDurationSecond) {
        ArrayList<VideoItem> vedioItemList = new ArrayList<>();
        // vedioItemList is an output argument. buildVideosBucketList adds every video that passes
        // the duration filter, and the list then becomes the all-videos bucket.
        HashMap<String,VideoBucket> mVideosListMap = buildVideosBucketList(vedioItemList,mDurationSecond);

        List<VideoBucket> tmpImageBucketList = new ArrayList<>();

        VideoBucket imageBucket = new VideoBucket();
        imageBucket.bucketName = "所有视频";
        // This count covers only filtered videos, unlike the per-folder counts, which include
        // every video in the folder.
        imageBucket.count = vedioItemList.size();
        imageBucket.identifier = UUID.randomUUID ().toString ();
        imageBucket.videoList = vedioItemList;
        tmpImageBucketList.add(imageBucket);
        if(mVideosListMap != null){
            for (Map.Entry<String, VideoBucket> m : mVideosListMap.entrySet ()) {
                tmpImageBucketList.add(m.getValue());
            }
        }

        return tmpImageBucketList;
    }


    // 得到视频集，只保留时长小于 mDurationSecond 的视频
    HashMap<String, VideoBucket> buildVideosBucketList(List<VideoItem> vedioItemList,int mDurationSecond) {
        HashMap< String, VideoBucket> videos_list = new HashMap<>();

        // 视频全部路径
        final String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DURATION};
        Cursor cur = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        if (cur!=null && cur.moveToFirst()) {

            // 获取指定列的索引
            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int photoNameIndex = cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);

            final int mimeTypeColumn = cur.getColumnIndex(MediaStore.Video.Media.MIME_TYPE);
            final int sizeCloumn = cur.getColumnIndex(MediaStore.Video.Media.SIZE);
            final int durationCloumn = cur.getColumnIndex(MediaStore.Video.Media.DURATION);


            do {
                int _id = cur.getInt(photoIDIndex);
                String path = cur.getString(photoPathIndex);
                String bucketName = cur.getString(photoNameIndex);
                String bucketId = cur.getString(bucketIdIndex);

                VideoBucket videoBucket = videos_list.get(bucketId);
                if (videoBucket == null) {
                    videoBucket = new VideoBucket();
                    videos_list.put(bucketId, videoBucket);
                    videoBucket.videoList = new ArrayList<>();
                    videoBucket.bucketName = bucketName;
                }
                // count is raised for every video in the folder, even one the duration filter
                // drops. A folder can therefore report a count above its videoList size, or exist
                // with an empty list.
                videoBucket.count++;
                VideoItem videoItem = new VideoItem();

                videoItem.vedioId = _id;
                videoItem.vedioPath = path;
                videoItem.vedioType = cur.getString(mimeTypeColumn);
                videoItem.size = cur.getInt(sizeCloumn);
                videoItem.duration = cur.getInt(durationCloumn);
                // DURATION is stored by MediaStore in milliseconds, and the comparison is strict.
                // With 15000, videos of 10000 and 20000 in one folder give count 2, one entry in
                // that folder's list, and one entry in the all-videos list.
                if(videoItem.duration < mDurationSecond){
                    videoBucket.videoList.add(videoItem);
                    vedioItemList.add(videoItem);
                }

            } while (cur.moveToNext());
        }
        if (cur!=null) {
            cur.close();
        }


        return videos_list;
    }


    /**
     * Maps each image id, as a string, to its thumbnail path. A later row for the same image
     * replaces an earlier one.
     */
    private HashMap<String, String> getThumbnail() {
        HashMap<String, String> thumbnailList = new HashMap<String, String>();
        String[] projection = { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID,MediaStore.Images.Thumbnails.DATA };

        Cursor cursor = contentResolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            final int idColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            final int imgIdColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            final int dataColumn = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                int thumbImageID = cursor.getInt(idColumn);

                String thumbId = "" + thumbImageID;
                int imageId = cursor.getInt(imgIdColumn);

                String thumbImagePath = cursor.getString(dataColumn);

                thumbnailList.put("" + imageId, thumbImagePath);

            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return thumbnailList;
    }

    /**
     * Reads the album columns row by row and logs each row. The caller owns the cursor and closes
     * it after this method returns.
     */
    private void getAlbumColumnData(Cursor cursor) {
        // 声明一个集合，用来存放map形式的list
        List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
        if (cursor != null && cursor.moveToFirst()) {
            // 获取指定列的索引
            int id_Index = cursor.getColumnIndex(MediaStore.Audio.Albums._ID);
            int album_Index = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
            int albumart_Index = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
            int albumkey_Index = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_KEY);
            int artist_Index = cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST);
            int numofsongs_Index = cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);

            do {
                //获得每一列的值
                int id    = cursor.getInt(id_Index);
                String album    = cursor.getString(album_Index);
                String albumart = cursor.getString(albumart_Index);
                String albumkey = cursor.getString(albumkey_Index);
                String artist   = cursor.getString(artist_Index);
                int numofsongs  = cursor.getInt(numofsongs_Index);
                Log.i(TAG,id+" album:"+album+" albumArt:"+albumart+"albumKey: "+albumkey+" artist: "+artist+" numOfSongs: "+numofsongs+"---");
                //将获取到得值存入到HashMap中
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("_id", id+"");
                map.put("album", album);
                map.put("albumArt", albumart);
                map.put("albumKey", albumkey);
                map.put("artist", artist);
                map.put("numOfSongs", numofsongs+"");
                //存入集合
                albumList.add(map);
            } while (cursor.moveToNext());
        }
    }
    /**
     * After this call, the instance queries have no resolver until init is called again; the
     * shared image list is emptied rather than discarded.
     */
    public void clear() {
        if (contentResolver != null)
            contentResolver = null;
        if (mImageList != null) {
            mImageList.clear();
        }
        if (context != null) {
            context = null;
        }
    }

    /**
     * 读取最后添加的一张图片对应的信息
     */
    public static ContentValues getLastInsertImageCv(Context ctx) {
        // This static method uses the given context's resolver directly, so it works without init
        // and leaves the shared instance untouched.
        ContentValues cv = new ContentValues();

        String[] STORE_IMAGES = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.PICASA_ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN
        };


        // Sorting by DATE_ADDED descending puts the most recently added image in the first row.
        Cursor cur = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        // Only the first row is read. With no images or a null cursor, an empty ContentValues is
        // returned.
        if (cur != null && cur.moveToFirst()) {
            // 获取指定列的索引
            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int photoTitleIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int photoSizeIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picasaIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            cur.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

            // The keys match the MediaStore image column names, so the values can be read back by
            // those names.
            cv.put("_id", cur.getInt(photoIDIndex));
            cv.put("_display_name", cur.getString(photoNameIndex));
            cv.put("_data", cur.getString(photoPathIndex));
            cv.put("title", cur.getString(photoTitleIndex));
            cv.put("_size", cur.getInt(photoSizeIndex));
            cv.put("bucket_display_name", cur.getString(bucketDisplayNameIndex));
            cv.put("bucket_id", cur.getString(bucketIdIndex));
            cv.put("picasa_id", cur.getString(picasaIdIndex));

        }

        if (cur != null) {
            cur.close();
        }

        return cv;
    }
}
