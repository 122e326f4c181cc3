/*
 * Builds FBActivity through its full lifecycle and checks that its two tabs drive the pager and
 * recolour their titles, and that the back button finishes it.
 */
package quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fragments.MyAccountFragment;
import fragments.PasteLinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FBActivityTest {
    /**
     * A field initializer, so JUnit's new instance per test gives each test a fresh activity.
     */
    private final FBActivity activity = Robolectric.buildActivity(FBActivity.class).setup().get();

    /**
     * Reads the title from the tab's custom view, since that TextView, not the tab's own text,
     * carries the colour.
     */
    private void assertTab(TabLayout tabs, int position, String title, int color) {
        TextView view = tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_title);
        assertEquals(title, view.getText().toString());
        assertEquals(color, view.getCurrentTextColor());
    }

    @Test
    public void tabsMoveThePagerAndSwapColours() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Paste Link", tabs.getTabAt(1).getText().toString());
        assertTrue(adapter.getItem(0) instanceof MyAccountFragment);
        assertTrue(adapter.getItem(1) instanceof PasteLinkFragment);
        assertTab(tabs, 0, "My Account", Color.WHITE);

        // The selected tab's title turns white and the other turns #8179FF, and selecting a tab
        // moves the pager to the same index.
        int purple = Color.parseColor("#8179FF");
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertTab(tabs, 1, "Paste Link", Color.WHITE);
        assertTab(tabs, 0, "My Account", purple);
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertTab(tabs, 0, "My Account", Color.WHITE);
        assertTab(tabs, 1, "Paste Link", purple);
    }

    @Test
    public void backButtonFinishes() {
        // A click on backBtn must finish the activity.
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
