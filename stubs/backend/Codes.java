package backend;

/**
 * Part of the backend stand-in (see {@link Backend}): the answer codes it uses in the envelope.
 * 200, 401 and 50003/50004 are the ones the app's code tests for (HttpResult.isCodeSucceed,
 * isLoginInvalidate, LoginPresenter.needCaptcha); 400 on token renewal logs out
 * (RefreshTokenUtils); the others are the stand-in's own.
 */
public final class Codes {
    public static final int OK = 200;
    /** Missing or malformed parameter. */
    public static final int BAD_REQUEST = 400;
    /** No valid login token (IHttpResult.isLoginInvalidate). */
    public static final int LOGIN_INVALID = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;
    /** Wrong mobile or password. */
    public static final int WRONG_PASSWORD = 50001;
    /** Too many failed logins: the image captcha is needed (LoginPresenter shows it). */
    public static final int CAPTCHA_NEEDED = 50003;
    /** Wrong or expired image captcha (LoginPresenter shows a new one). */
    public static final int CAPTCHA_WRONG = 50004;
    /** A code was sent to this mobile a moment ago. */
    public static final int SMS_TOO_OFTEN = 50005;
    /** The web (slider) check failed or is missing. */
    public static final int HUMAN_CHECK_FAILED = 50006;
    /** Wrong, used or expired SMS code. */
    public static final int SMS_CODE_WRONG = 50010;
    /** The account is banned (the discover pages' user-state check before posting, MainRepository.checkUserState). */
    public static final int ACCOUNT_BANNED = 40001;
    /** Nothing to give (no coupon activity, no task ...). */
    public static final int NOTHING = 40400;

    private Codes() {
    }
}
