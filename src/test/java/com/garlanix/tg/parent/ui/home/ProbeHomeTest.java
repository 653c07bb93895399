package com.garlanix.tg.parent.ui.home;

import android.app.Application;
import android.content.Intent;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.activity.*;
import com.garlanix.tg.parent.ui.search.activity.ScanSearchEntActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProbeHomeTest {
    private final Backend backend = Session.start(1001).log(true);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() { backend.shutdown(); }

    private void show(String name, Intent i) {
        System.out.println("##### " + name);
        try { screens.launch(i); screens.print(); } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    @Test public void main0() { show("main0", MainActivity.getIntent(app, 0)); }
    @Test public void main1() { show("main1", MainActivity.getIntent(app, 1)); screens.selectTab(1); screens.print(); }
    @Test public void search() { show("search", SearchActivity.getIntent(app, "孩子", 1)); screens.selectTab(1); screens.print(); screens.selectTab(2); screens.print(); }
    @Test public void mall() { show("mall", new Intent(app, MallHomeActivity.class)); }
    @Test public void mallNew() { show("mallNew", new Intent(app, MallHomeNewActivity.class)); }
    @Test public void knowledge() { show("knowledge", new Intent(app, KnowledgeAct.class).putExtra("id", "9001").putExtra("title", "K")); }
    @Test public void category() { show("category", GoodsCategoryAct.getIntent(app, 9002)); }
    @Test public void explosion() { show("explosion", ExplosionActivity.getIntent(app)); }
    @Test public void agency() { show("agency", PreferredAgencyActivity.getIntent(app)); }
    @Test public void homepage() { show("homepage", MyHomePageActivity.getIntent(app, 1003L, 0)); }
    @Test public void invite() { show("invite", InviteQRCodeActivity.getIntent(app, "TG1001")); }
    @Test public void scan() { show("scan", new Intent(app, ScanSearchEntActivity.class)); }
}
