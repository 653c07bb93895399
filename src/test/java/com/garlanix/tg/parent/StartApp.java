package com.garlanix.tg.parent;

import java.io.File;
import java.time.Duration;

import javax.xml.parsers.DocumentBuilderFactory;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.ReposityUpload;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.testing.Screens;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import backend.Backend;
import backend.ImServer;
import backend.J;

/**
 * The start command (README "Start"): starts the backend stand-in on 127.0.0.1, points ApiConfig's
 * addresses, the "debugUrl" preference and the upload host (ReposityUpload.uploadHost) at it, and
 * launches the manifest's launcher activity in the Application Robolectric made from the manifest,
 * then prints each screen the user sees while it follows a script of user steps (-Dstart.script, ';'-separated;
 * the device stands at -Ddevice.location, the location stand-in's setting, else at DEFAULT_PLACE):
 * <pre>
 *   click TEXT      click the view showing TEXT (click? TEXT: only if it is there)
 *   type LABEL=VAL  type into the field whose hint is LABEL; VAL may be {sms:MOBILE} (last code sent)
 *                   or {captcha} (last image captcha)
 *   wait SECONDS    let time pass (splash countdown, delayed posts)
 *   tabs            visit each tab of the screen's TabLayout
 *   tab TEXT        select one tab
 *   allow           allow what the system's permission dialog asks (e.g. the location)
 *   open LINK       open a link to the app (e.g. tgparent://openPage?action=...) as from a message
 *   tap TEXT        tap the view showing TEXT as a finger does (lists that read touches, not clicks)
 *   scroll TEXT     swipe the list that shows TEXT on by one screenful (its height)
 *   camera          take a photo with the phone's camera app: for the screen that asked (拍照) it comes
 *                   back to it; else it goes into the phone's gallery (the app's photo pickers)
 *   message MOBILE=TEXT  the user of that mobile sends TEXT in chat from his phone (the IM service) to
 *                   the one logged in on this phone; prints the notifications the shade then shows
 *   notification TEXT  tap the notification whose title or text is TEXT
 *   back            press back
 *   dump            print the screen again
 * </pre>
 * The phone's microphone records into the file the app's MediaRecorder names (Screens.Microphone).
 * Its name does not end in Test, so the normal test run leaves it out; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = Screens.Microphone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Accepts the agreement dialog if one shows, lets the splash countdown pass, then visits every
     * tab.
     */
    static final String DEFAULT_SCRIPT = "click? 同意; wait 5; tabs";
    /** The device's place when -Ddevice.location gives none (the location stand-in's setting). */
    static final String DEFAULT_PLACE = "30.281,120.141,浙江省,杭州市,西湖区,文三路,杭州市西湖区文三路90号,东部软件园";

    @Test
    public void start() {
        // Request logging is on unless -Dstart.log=false.
        Backend backend = Backend.start().log(!"false".equals(System.getProperty("start.log")));
        // The backend is shut down even when a step throws, so its port is freed.
        try {
            run(backend);
        } finally {
            backend.shutdown();
        }
    }

    private void run(Backend backend) {
        ApiConfig.setServerUrl(backend.url());
        ReposityUpload.setUploadHost(backend.url().replaceFirst("^https?://", "").replaceAll("/$", ""));
        Application app = RuntimeEnvironment.getApplication();
        // the native graphics library looks up its Java classes once, on the thread that first copies pixels: here, the main one
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        new PreferenceHelper(app, "debugUrl").put("debugUrl", backend.url());
        System.out.println("Backend stand-in: " + backend.url() + " (state from " + seedName() + ")");
        System.out.println("Application: " + app.getClass().getName());
        // Only filled in when -Ddevice.location gave nothing, so a setting on the command line
        // wins.
        if (System.getProperty(TencentLocationManager.SETTING) == null) {
            System.setProperty(TencentLocationManager.SETTING, DEFAULT_PLACE);
        }
        System.out.println("Device location: " + System.getProperty(TencentLocationManager.SETTING));

        Intent launch = launcherIntent(app);
        if (launch == null) {
            System.out.println("The manifest has no launcher activity yet (MAIN/LAUNCHER).");
            return;
        }
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        Screens screens = new Screens(backend);
        screens.launch(launch);
        // last holds the latest printout, so an unchanged screen is not printed twice.
        String last = show(screens, null);

        String script = System.getProperty("start.script", DEFAULT_SCRIPT);
        // Steps split on every ';', so no argument can contain one.
        for (String raw : script.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            System.out.println(">>> " + step);
            String verb = step.split("\\s+", 2)[0];
            // The argument is the rest of the step, trimmed; a step of one word has "" as its
            // argument.
            String arg = step.length() > verb.length() ? step.substring(verb.length()).trim() : "";
            switch (verb) {
                case "click":
                case "click?":
                    // "click?" stays silent when nothing shows the text; only "click" reports it.
                    if (!screens.click(arg) && verb.equals("click")) System.out.println("(nothing shows \"" + arg + "\")");
                    break;
                case "type":
                    int eq = arg.indexOf('=');
                    String value = eq < 0 ? "" : fill(backend, arg.substring(eq + 1).trim());
                    // A step without '=' is reported as a missing field; the value goes through
                    // fill, so {sms:...} and {captcha} are replaced.
                    if (eq < 0 || !screens.type(arg.substring(0, eq).trim(), value)) {
                        System.out.println("(no field \"" + arg + "\")");
                    }
                    break;
                case "wait":
                    // Seconds may be fractional ("wait 1.5" waits 1500 ms); a non-number throws
                    // NumberFormatException and ends the run.
                    screens.waitFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                    break;
                case "tabs":
                    TabLayout tabs = screens.tabs();
                    if (tabs == null) {
                        System.out.println("(no tabs on this screen)");
                        break;
                    }
                    // After each tab the activities it started are followed and the screen
                    // printed.
                    for (int i = 0; i < tabs.getTabCount(); i++) {
                        screens.selectTab(i);
                        follow(screens);
                        last = show(screens, null);
                    }
                    break;
                case "tab":
                    TabLayout bar = screens.tabs();
                    int at = -1;
                    // If several tabs show the same text the last one wins; with no such tab the
                    // text is clicked instead.
                    for (int i = 0; bar != null && i < bar.getTabCount(); i++) {
                        if (arg.equals(String.valueOf(bar.getTabAt(i).getText()))) at = i;
                    }
                    if (!(at >= 0 ? screens.selectTab(at) : screens.click(arg))) System.out.println("(no tab \"" + arg + "\")");
                    break;
                case "open":
                    screens.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)));
                    break;
                case "allow":
                    if (!screens.allow()) System.out.println("(the system asks for no permission)");
                    break;
                case "tap":
                    if (!screens.tap(arg)) System.out.println("(nothing shows \"" + arg + "\")");
                    break;
                case "scroll":
                    if (!scroll(screens, arg)) System.out.println("(no list that scrolls on shows \"" + arg + "\")");
                    break;
                case "camera":
                    System.out.println("(the camera saved its photo to " + screens.camera() + ")");
                    break;
                case "message":
                    int to = arg.indexOf('=');
                    JsonObject from = to < 0 ? null : backend.db().userByPhone(arg.substring(0, to).trim());
                    // An empty login user means nobody on this phone is in chat; with no '=' in
                    // the step, from is null and the checks stop before substring.
                    String me = TIMManager.getInstance().getLoginUser();
                    // The IM sender is "user_" plus the backend user id, e.g. id 1001 gives
                    // "user_1001".
                    if (from == null || me.isEmpty() || ImServer.get().sendText("user_" + J.l(from, "id", 0),
                            me, arg.substring(to + 1).trim()) == null) {
                        System.out.println("(no message: unknown sender, or nobody on this phone is in chat)");
                    }
                    screens.settle();
                    System.out.println("  --- notifications: " + screens.notifications());
                    break;
                case "notification":
                    if (!screens.openNotification(arg)) System.out.println("(no notification shows \"" + arg + "\")");
                    break;
                case "back":
                    screens.back();
                    break;
                case "dump":
                    last = show(screens, null);
                    break;
                default:
                    System.out.println("(unknown step: " + step + ")");
            }
            // Every step, known or not, is followed by the activities it started and a print only
            // when the screen changed.
            follow(screens);
            last = show(screens, last);
            // A pending runtime permission request is listed, so the script knows an "allow" step
            // is due.
            String[] asking = screens.asking();
            if (asking != null) System.out.println("  --- the system asks for " + String.join(", ", asking));
        }
        // Counts the tokens and sms tables to sum up logins and codes sent over the run.
        System.out.println("Server state: " + backend.db().table("tokens").size() + " login(s), "
                + backend.db().table("sms").size() + " code(s) sent, " + backend.requestCount() + " request(s).");
    }

    /** Launches the activities the app started (splash -> main ...), waiting for each. */
    private static void follow(Screens screens) {
        // At most 10 hops, so activities that keep starting each other cannot hold the run.
        for (int i = 0; i < 10 && screens.followStartedActivities(); i++) {
            show(screens, null);
        }
    }

    /** Prints the screen unless it is the same as last; returns what was shown. */
    private static String show(Screens screens, String last) {
        String now = screens.describe();
        if (!now.equals(last)) screens.print();
        return now;
    }

    /** Swipes the list (or scroll view) that shows the text on by its height; false when none can scroll on. */
    private static boolean scroll(Screens screens, String text) {
        View v = screens.find(text);
        // Walks up from the view showing the text to the first list or scroll view that can still
        // scroll down.
        while (v != null && !((v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView)
                && v.canScrollVertically(1))) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) return false;
        v.scrollBy(0, v.getHeight());
        screens.settle();
        return true;
    }

    private static String fill(Backend backend, String value) {
        if (value.startsWith("{sms:") && value.endsWith("}")) {
            // "{sms:13900000009}" gives "13900000009": substring drops the five-character "{sms:"
            // prefix and the closing brace. String.valueOf turns a missing code into "null".
            return String.valueOf(backend.db().lastSmsCode(value.substring(5, value.length() - 1)));
        }
        if (value.equals("{captcha}")) return String.valueOf(backend.db().lastCaptchaText());
        return value;
    }

    private static String seedName() {
        String prop = System.getProperty(backend.Db.SEED_PROPERTY);
        return prop != null ? prop : backend.Db.SEED_FILE;
    }

    /** The launcher from the package manager, else from the manifest file (MAIN + LAUNCHER filter). */
    static Intent launcherIntent(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An intent without a component cannot name the activity to launch, so the manifest is
        // read instead.
        if (intent != null && intent.getComponent() != null) return intent;
        try {
            // The path is relative to the working directory, so the run must start in the module
            // folder.
            File manifest = new File("src/main/AndroidManifest.xml");
            NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest)
                    .getElementsByTagName("activity");
            for (int i = 0; i < activities.getLength(); i++) {
                Element activity = (Element) activities.item(i);
                // Activities with no intent-filter are skipped; for the others, every android:name
                // below the activity is gathered into one string.
                String xml = activity.getElementsByTagName("intent-filter").getLength() == 0 ? ""
                        : nodeText(activity);
                if (xml.contains("android.intent.action.MAIN") && xml.contains("android.intent.category.LAUNCHER")) {
                    String name = activity.getAttribute("android:name");
                    // A relative name such as ".Main" is prefixed with the package name.
                    if (name.startsWith(".")) name = app.getPackageName() + name;
                    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setClassName(app.getPackageName(), name);
                }
            }
        } catch (Exception e) {
            // Any failure in reading or parsing the manifest is printed, and null is returned.
            System.out.println("(manifest not readable: " + e + ")");
        }
        return null;
    }

    private static String nodeText(Element e) {
        StringBuilder sb = new StringBuilder();
        // "*" matches every descendant element, not only the direct children.
        NodeList all = e.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element c = (Element) all.item(i);
            sb.append(c.getAttribute("android:name")).append(' ');
        }
        return sb.toString();
    }
}
