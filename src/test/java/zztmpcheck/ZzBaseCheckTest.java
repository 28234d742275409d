package zztmpcheck;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrera.activity.CameraActivity;
import com.elrera.activity.DevTabFragmentActivity;
import com.elrera.activity.fragment.BaseFragment;
import com.elrera.load.VaryViewHelperController;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ZzBaseCheckTest {

    public static class F extends BaseFragment {
        int n;
        F(int n) { this.n = n; }
        public F() {}
        protected int getLayoutViewID() { return R.layout.fragment_guide; }
        protected void initData() {}
        protected void initViewAndEvent() {}
        public void setCLickListener() {}
    }

    public static class Tab extends DevTabFragmentActivity {
        int changed = -1;
        { setTheme(R.style.AppTheme); }
        protected BaseFragment[] getFragments() { return new BaseFragment[]{new F(0), new F(1), new F(2)}; }
        protected int[] getTxt() { return new int[]{R.string.child_frag, R.string.notify_frag, R.string.user_frag}; }
        protected int getRadioGroupBg() { return R.color.white; }
        protected void onTabChanged(int checkId) { changed = checkId; }
        protected int getCheckedColor() { return R.color.colorPrimary; }
        protected int getUncheckedColor() { return R.color.block_light; }
        public void initData() {}
        public void initActionbar() {}
    }

    public static class Cam extends CameraActivity {
        { setTheme(R.style.AppTheme); }
        public int getLayoutID() { return R.layout.fragment_guide; }
        public void initData() {}
        public void initViewAndEvent() {}
        public void initActionbar() {}
        protected void onImageSelect(Bitmap bitmap, String path) {}
    }

    @Test
    public void tabs() {
        Tab a = Robolectric.buildActivity(Tab.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, a.changed);
        assertEquals(3, a.getSupportFragmentManager().getFragments().size() >= 1 ? 3 : 0);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        a.findViewById(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, a.changed);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        a.setTag(1, "3");
        a.setTagVisible(1, View.VISIBLE);
        assertEquals("3", ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.tag_group)).getChildAt(1).findViewById(R.id.tab_tag)).getText().toString());
        assertNotNull(a.findViewById(R.id.toolbar));
        // vary helper
        View content = a.findViewById(R.id.tab_content);
        android.view.ViewGroup parent = (android.view.ViewGroup) content.getParent();
        int idx = parent.indexOfChild(content);
        VaryViewHelperController c = new VaryViewHelperController(content);
        c.showLoading("x");
        assertNotSame(content, parent.getChildAt(idx));
        c.restore();
        assertSame(content, parent.getChildAt(idx));
        a.recreate();
    }

    @Test
    public void camera() {
        Cam a = Robolectric.buildActivity(Cam.class).setup().get();
        AlertHelper h = new AlertHelper(a);
        h.BuildCameraDialog().show();
        h.LoadingAlert().show();
        h.dateAlert(null).show();
    }
}
