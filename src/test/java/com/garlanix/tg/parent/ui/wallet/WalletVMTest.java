/*
 * Calls the wallet view model directly, with no screen, and reads the results its LiveData
 * delivers. One test stores a wallet entry and then a real-name record on user 1001. It expects
 * the wallet to be reported as opened and the uploaded card photo to be read back with the
 * record's name and gender. Without a real-name record, the upload fails with the view model's
 * error message.
 */
package com.garlanix.tg.parent.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean;
import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel;
import com.garlanix.tg.parent.ui.wallet.viewmodel.WalletVM;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;
import backend.Png;

/**
 * The wallet view model as the Flutter pages call it (BaseFlutterAct): which wallets the user has
 * opened, and reading an ID-card photo (the card of the user's real-name record; none, none read).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletVMTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Gives the LiveData an empty forever-observer, lets three seconds pass through the screen
     * driver, then returns the current value. That value may be null if nothing was posted in
     * time.
     */
    private <T> ComponentResponseBean<T> await(MutableLiveData<ComponentResponseBean<T>> data) {
        data.observeForever(v -> { });
        screens.waitFor(Duration.ofSeconds(3));
        return data.getValue();
    }

    /**
     * Writes a 40×25 placeholder PNG to a temp file and uploads it as the card's front side.
     */
    private ComponentResponseBean<IdCardIdentifyModel> readCard() throws Exception {
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), Png.placeholder("idcard", 40, 25));
        return await(new WalletVM(app).idCardIdentifyUpload(photo, "front"));
    }

    @Test
    public void theOpenedWalletIsReportedAndTheCardPhotoRead() throws Exception {
        // Adds one opened wallet to the user's record before asking which wallets are open.
        backend.db().user(1001).add("wallets", J.arr(java.util.Collections.singletonList("pingan")));
        ComponentResponseBean<java.util.ArrayList<Object>> types = await(new WalletVM(app).isOpenWallet());
        assertTrue(types.isSuccess());
        // The result is a list holding one map of wallet flags; only the stored wallet is true.
        Map<?, ?> type = (Map<?, ?>) ((List<?>) types.getResult()).get(0);
        assertEquals(true, type.get("pinganWallet"));
        assertEquals(false, type.get("abcChencunWallet"));

        // A real-name record with status 2; reading the card returns this record's name and a
        // gender the program derives from it.
        backend.db().user(1001).add("auth", J.obj("status", 2, "name", "王丽", "idCard", "110101198001010022"));
        IdCardIdentifyModel card = readCard().getResult();
        assertEquals("王丽", card.getName());
        assertEquals("女", card.getGender());
    }

    @Test
    public void withoutARealNameRecordTheCardIsNotRead() throws Exception {
        ComponentResponseBean<IdCardIdentifyModel> read = readCard();
        assertFalse(read.isSuccess());
        // The failure carries this message in its error, not in the result.
        assertEquals("身份证识别失败，请重新拍摄", read.getE().getMessage());
    }
}
