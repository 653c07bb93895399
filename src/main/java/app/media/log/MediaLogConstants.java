/*
 * Log tag, JSON-style record keys and a retry limit of 3 for media logging.
 */
package app.media.log;

public class MediaLogConstants {
  public static final String LOG_TAG = "KSYMediaLog";
  //log 的  key
  public static final String LOG_TYPE_KEY = "log";
  public static final String ID_KEY = "id";
  public static final String CONTENT_KEY = "content";
  public static final String UNIQUE_NAME_KEY = "uniqname";
  //最大的重试次数
  public static final int MAX_RETRIES = 3;
}
