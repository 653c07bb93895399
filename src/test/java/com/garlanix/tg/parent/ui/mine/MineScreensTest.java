/*
 * Robolectric tests of the Mine pages on a tall h1600dp screen, against a backend from
 * Session.start(1001). Each test checks a page's validation toasts, then what the backend's tables
 * hold after a save. Photo picks are simulated by handing an ImageItem of a placeholder PNG back
 * through receiveResult under GET_IMAGE_LIST_FLAG. Bottom-sheet choices go through pickInPopup,
 * which lays out the latest PopupWindow by hand and clicks the matching row.
 */
package com.garlanix.tg.parent.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.mine.activity.AddBankCardActivity;
import com.garlanix.tg.parent.ui.mine.activity.AddFamilyActivity;
import com.garlanix.tg.parent.ui.mine.activity.BillListActivity;
import com.garlanix.tg.parent.ui.mine.activity.FamilyUserActivity;
import com.garlanix.tg.parent.ui.mine.activity.MessageWallActivity;
import com.garlanix.tg.parent.ui.mine.activity.MyInfoActivity;
import com.garlanix.tg.parent.ui.mine.activity.PayManagerActivity;
import com.garlanix.tg.parent.ui.mine.activity.RechargeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.J;
import backend.Png;

/** Mine pages: the profile (and its photo), relatives, the message wall, bills, the withdrawal bank account, payment settings, recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineScreensTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** Picks the row with the text in the bottom popup (relation, bank) that is showing. */
    private boolean pickInPopup(String text) {
        // Only the most recently created popup is looked at. A missing or closed one returns
        // false, so the caller's assertTrue fails.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) return false;
        View root = popup.getContentView();
        // The content is measured at exactly 1080 wide by at most 1920 high and laid out from the
        // top-left corner before it is searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View v = withText(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) return false;
        v.performClick();
        screens.settle();
        return true;
    }

    /**
     * Depth-first search matching either the whole text of a TextView or the resource entry name
     * of a view's id, so callers may pass 妈妈 or txt_choice_photo alike. The first match in child
     * order wins.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // getResourceEntryName is called only for views that have an id, since NO_ID has no entry.
        if (v.getId() != View.NO_ID && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        Activity a = screens.launch(MyInfoActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("王丽") && screens.describe().contains("小明妈妈"));
        // Ticking the agreement first keeps the save from stopping at the agreement dialog that
        // savingTheProfileAsksForTheAgreementFirst covers.
        screens.click("checkbox_agree");
        screens.type("edit_name", "");
        screens.click("tv_right");
        assertEquals("姓名不能为空", Screens.lastToast());
        screens.type("edit_name", "王丽丽");
        screens.type("edit_nickname", "明明妈妈");
        // ll_male is what the later check reads back as gender 1 in the saved user.
        screens.click("ll_male");
        screens.click("tv_right");
        JsonObject user = backend.db().user(1001);
        assertEquals("王丽丽", J.s(user, "name"));
        assertEquals("明明妈妈", J.s(user, "nickName"));
        assertEquals(1, J.i(user, "gender", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPickedProfilePhotoGoesToTheUploadHostAndBecomesTheHeader() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity a = screens.launch(MyInfoActivity.getIntent(app));
        assertTrue(screens.click("layout_header"));
        assertTrue(screens.click("从相册选择"));
        // The picker is only started, never run. Its intent is taken so the result can be
        // delivered against it.
        Intent pick = shadowOf(app).getNextStartedActivity();
        ImageItem photo = new ImageItem();
        photo.imagePath = File.createTempFile("head", ".png").getPath();
        // A real PNG file is written so the upload has bytes to send.
        Files.write(Paths.get(photo.imagePath), Png.placeholder("head", 60, 60));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("GET_IMAGE_LIST_FLAG", new ArrayList<>(Collections.singletonList(photo))));
        // Two seconds give the upload and the profile update time to finish.
        screens.waitFor(Duration.ofSeconds(2));
        String key = J.s(backend.db().first("uploads", u -> true), "key");
        // The profile image URL must end with the key of the stored upload, which ties the header
        // to that file.
        assertTrue(J.s(backend.db().user(1001), "img_url"), J.s(backend.db().user(1001), "img_url").endsWith("/" + key));
    }

    @Test
    public void backingOutOfThePhotoPickerKeepsTheProfile() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity a = screens.launch(MyInfoActivity.getIntent(app));
        screens.click("layout_header");
        screens.click("从相册选择");
        // A cancelled pick with no data must not upload anything.
        shadowOf(a).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(backend.db().table("uploads").isEmpty());
    }

    @Test
    public void savingTheProfileAsksForTheAgreementFirst() {
        screens.launch(MyInfoActivity.getIntent(app));
        screens.type("edit_nickname", "明明妈妈");
        screens.click("tv_right");
        // With the agreement unticked, saving asks first, and cancelling keeps the old nickname on
        // the server.
        assertTrue(screens.click("取消"));
        assertEquals("小明妈妈", J.s(backend.db().user(1001), "nickName"));
        screens.click("tv_right");
        assertTrue(screens.click("同意"));
        assertEquals("明明妈妈", J.s(backend.db().user(1001), "nickName"));
    }

    @Test
    public void relativesAreAddedAndDeleted() {
        screens.launch(FamilyUserActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("爸爸") && screens.describe().contains("13800000002"));
        screens.click("btn_add");
        // btn_add without a relation chosen is refused with a toast.
        assertEquals("请选择亲友", Screens.lastToast());
        screens.click("layout_select");
        assertTrue(pickInPopup("妈妈"));
        screens.type("edit_phone", "13800000009");
        screens.click("btn_add");
        // An unregistered phone gets an invite prompt and is not added.
        assertTrue(screens.describe(), screens.describe().contains("该手机号码尚未注册，是否邀请好友?"));
        screens.click("取消");
        screens.type("edit_phone", "13800000004");
        screens.click("btn_add");
        JsonObject added = backend.db().first("familyUsers", f -> "13800000004".equals(J.s(f, "phone")));
        assertEquals("妈妈", J.s(added, "name"));
        assertTrue(screens.describe().contains("13800000004"));

        // clickInRow presses the delete button in the row holding that phone.
        assertTrue(screens.clickInRow("13800000002", R.id.tv_delete));
        assertTrue(screens.click("确定"));
        assertTrue(backend.db().where("familyUsers", f -> "13800000002".equals(J.s(f, "phone"))).isEmpty());
    }

    @Test
    public void aMessageIsLeftOnTheWall() {
        Activity wall = screens.launch(MessageWallActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("希望增加周末的托管班")
                && screens.describe().contains("平台回复:已收到建议，我们会尽快安排"));
        assertTrue(screens.click("fab"));
        // peek leaves the started intent queued for followStartedActivities and also keeps it for
        // returnResult.
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertTrue(screens.followStartedActivities());
        Activity add = screens.current();
        screens.click("tv_submit");
        assertEquals("请输入留言内容", Screens.lastToast());
        screens.type("edit_content", "周末能否延长托管时间");
        screens.click("tv_submit");
        // Two rows: the one already listed on the wall plus the new message.
        assertEquals(2, backend.db().table("messageWall").size());
        assertTrue(add.isFinishing());
        // returnResult hands the add screen's result back to the wall, which then lists the new
        // message.
        screens.returnResult(wall, started, add);
        assertTrue(screens.describe(), screens.describe().contains("周末能否延长托管时间"));
    }

    @Test
    public void billsShowAmountsAndBalances() {
        screens.launch(BillListActivity.getIntent(app));
        String page = screens.describe();
        // +100.00 and -11.50 are entries, and 88.50 is the balance after both: 100.00 - 11.50 =
        // 88.50.
        assertTrue(page, page.contains("+100.00") && page.contains("-11.50") && page.contains("88.50") && page.contains("消费"));
    }

    @Test
    public void theWithdrawalAccountIsSaved() {
        Activity a = screens.launch(AddBankCardActivity.getIntent(app));
        screens.type("edit_account", "王丽");
        screens.click("layout_bank");
        assertTrue(pickInPopup("招商银行"));
        // Nine digits are too short for the card check; the sixteen below pass.
        screens.type("edit_id_card", "622588000");
        screens.click("btn_add_bank");
        assertEquals("请填写正确的银行卡号", Screens.lastToast());
        screens.type("edit_id_card", "6225880000001234");
        screens.click("btn_add_bank");
        // The account is stored as a withdrawAccount object inside the user row.
        JsonObject account = J.o(backend.db().user(1001), "withdrawAccount");
        assertNotNull(account);
        assertEquals("6225880000001234", J.s(account, "accountNo"));
        assertEquals("招商银行", J.s(account, "bankName"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRelativeIsAddedWithRightsThenDeleted() {
        Activity a = screens.launch(AddFamilyActivity.getIntent(app));
        screens.click("btn_add");
        // Without a relation chosen, the add is refused.
        assertEquals("请选择亲友关系", Screens.lastToast());
        screens.click("tv_family_user");
        assertTrue(pickInPopup("外婆"));
        screens.type("edit_phone", "13800000004");
        screens.click("btn_add");
        JsonObject added = backend.db().first("familyUsers", f -> "13800000004".equals(J.s(f, "phone")));
        assertEquals("外婆", J.s(added, "name"));
        assertTrue(a.isFinishing());

        // The second intent opens the edit form for family entry 1, the one with phone
        // 13800000002.
        Activity edit = screens.launch(AddFamilyActivity.getIntent(app, 1));
        assertTrue(screens.describe(), screens.describe().contains("13800000002"));
        screens.click("tv_btn_delete");
        assertTrue(screens.click("确定"));
        // Looking up id 1 gives null once the entry is deleted.
        assertEquals(null, backend.db().find("familyUsers", 1));
    }

    @Test
    public void paymentSettingsShowTheVerificationWhichIsSentWithBothPhotos() throws Exception {
        // Status 3 is seeded on the user's auth, and both pages show it as 认证不通过.
        backend.db().user(1001).add("auth", J.obj("id", 1, "status", 3));
        screens.launch(PayManagerActivity.getIntent(app));
        assertTrue(screens.describe(), screens.describe().contains("认证不通过"));
        screens.click("rl_reset_password");
        Intent pwd = shadowOf(app).getNextStartedActivity();
        // The reset row starts a page with a relative url; the test reads only the extra, not the
        // page.
        assertEquals("password?action=reset", pwd.getStringExtra("url"));
        screens.click("rl_realname_verify");
        // The verify page opened from rl_realname_verify shows the same failed status.
        assertTrue(screens.followStartedActivities());
        assertTrue(screens.describe(), screens.describe().contains("认证不通过"));
        screens.click("tv_submit");
        assertEquals("请输入真实姓名", Screens.lastToast());
        screens.type("edit_name", "王丽");
        screens.type("edit_id_card", "110101198001010022");
        screens.click("tv_submit");
        assertEquals("请上传身份证正反面照片", Screens.lastToast());
        // Both id-card sides go through the same steps: open the side, choose the album row in the
        // popup, and return a placeholder photo.
        for (String side : new String[] {"tv_front_photo", "tv_back_photo"}) {
            screens.click(side);
            // The popup row is matched by its id name txt_choice_photo.
            assertTrue(pickInPopup("txt_choice_photo"));
            Intent pick = shadowOf(app).getNextStartedActivity();
            ImageItem photo = new ImageItem();
            photo.imagePath = File.createTempFile("idcard", ".png").getPath();
            Files.write(Paths.get(photo.imagePath), Png.placeholder(side, 40, 30));
            // The result is delivered to the current screen, the verify page, since that page
            // started the picker.
            shadowOf(screens.current()).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("GET_IMAGE_LIST_FLAG", new ArrayList<>(Collections.singletonList(photo))));
            screens.settle();
        }
        Activity verify = screens.current();
        screens.click("tv_submit");
        assertEquals("提交成功，请等待审核", Screens.lastToast());
        JsonObject auth = J.o(backend.db().user(1001), "auth");
        // After submitting, the status moves from 3 to 1 and the id number is stored.
        assertEquals(1, J.i(auth, "status", 0));
        assertEquals("110101198001010022", J.s(auth, "idCard"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aRechargeOrderIsPlaced() {
        Activity a = screens.launch(RechargeActivity.getIntent(app));
        screens.click("tv_recharge");
        assertEquals("请输入充值金额", Screens.lastToast());
        screens.type("edit_money", "50");
        screens.click("tv_recharge");
        JsonObject order = backend.db().first("orders", o -> "recharge".equals(J.s(o, "kind")));
        // The typed 50 is stored as the string 50.00, with two decimals.
        assertEquals("50.00", J.s(order, "amount"));
        assertEquals("充值订单已提交", Screens.lastToast());
        assertTrue(a.isFinishing());
    }
}
