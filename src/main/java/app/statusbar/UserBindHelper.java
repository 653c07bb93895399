package app.statusbar;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Ties the logged-in user's id to the crash reports on login, and unties it on logout.
 */
public final class UserBindHelper {

    private UserBindHelper() {
    }

    public static void bind(int userId) {
        // Sent as the decimal string of the id, e.g. 42 becomes "42".
        CrashReport.setUserId(String.valueOf(userId));
    }

    public static void unbind() {
        // Overwrites the id that bind set.
        CrashReport.setUserId("");
    }
}
