package tmpnet;

import com.pelratro.soft.httplibrary.HttpInitializer;
import com.pelratro.soft.httplibrary.IHttpOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpInitTest {
    @Test
    public void init() {
        HttpInitializer.init(RuntimeEnvironment.getApplication(), new IHttpOperator() {
            public rx.Observable autoLogin() { return rx.Observable.empty(); }
            public void onAutoLoginFailed() { }
        });
    }
}
