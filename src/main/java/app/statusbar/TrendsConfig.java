package app.statusbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.model.user.UserLoginManager;

/**
 * Settings of the trends (circle) views: debug logging, the placeholder and error pictures of
 * avatars, pictures and video covers, and who the current user is (for "liked by me" and "my
 * comment").
 */
public final class TrendsConfig {

    /**
     * A mutable global, so it can be switched at runtime for every trends view at once.
     */
    public static boolean debug = false;

    /**
     * Drawable resource ids shown while loading and on failure. They are public and mutable, so
     * they can be swapped before the views are built.
     */
    public static int avatarPlaceholder = R.mipmap.ic_morentouxiang;
    public static int avatarError = R.mipmap.ic_morentouxiang;
    public static int imagePlaceholder = R.mipmap.ic_default_logo;
    public static int imageError = R.mipmap.ic_default_logo;
    public static int coverPlaceholder = R.mipmap.ic_default_logo;
    public static int coverError = R.mipmap.ic_default_logo;

    private TrendsConfig() {
    }

    /**
     * The logged-in user's id.
     */
    public static long getCurrentUserId() {
        // Read again on every call, so the result follows login and logout.
        return UserLoginManager.getInstance().getUserId();
    }
}
