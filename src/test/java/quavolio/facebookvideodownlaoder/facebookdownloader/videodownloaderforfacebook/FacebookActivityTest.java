/*
 * Drives FacebookActivity against a local HTTP server that serves pages with or without an
 * og:video tag. download types a link and clicks the download button; waitFor polls while idling
 * the main looper, since fetches run off the main thread and post their results back. The tests
 * cover the view binding, the binder mapper's rejections, downloads, failure dialogs, leaving
 * mid-fetch, link checks, pasting, launching the katana app, and ads with their removal flag.
 */
package quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FacebookActivityTest {
    private HttpServer server;
    private String base;
    private FacebookActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so tests do not depend on one fixed port; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /fb/<name> is a page whose og:video is /v/<name>; /fb/private has none; other paths are 404.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The last path segment names the video: /fb/watch/clip1 gives clip1 and so /v/clip1.
            String name = path.substring(path.lastIndexOf('/') + 1);
            // base is read when a request arrives, after it has been set from the real port below.
            String meta = "private".equals(name) ? "" : "<meta property=\"og:video\" content=\"" + base + "/v/" + name + "\">";
            byte[] page = ("<html><head>" + meta + "</head></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // Only paths under /fb/ get 200; /fbmissing lacks the slash and gets 404, with the
            // same body still sent.
            exchange.sendResponseHeaders(path.startsWith("/fb/") ? 200 : 404, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Built only after the server is running, and created anew for every test.
        activity = Robolectric.buildActivity(FacebookActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops at once, so the next test's server starts fresh.
        server.stop(0);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void download(String link) {
        activity.binding.urlInput.setText(link);
        activity.binding.downloadButton.performClick();
    }

    @Test
    public void startsWithBindingJoined() {
        // The binding's fields must be the very views in the content view, not views inflated
        // elsewhere.
        assertSame(activity.findViewById(R.id.urlInput), activity.binding.urlInput);
        assertSame(activity.findViewById(R.id.downloadButton), activity.binding.downloadButton);
        assertSame(activity.findViewById(R.id.facebookButton), activity.binding.facebookButton);
    }

    @Test
    public void mapperRejectsWhatItCannotBind() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(activity);
        // A view with no tag throws; a tag naming another layout throws IllegalArgumentException;
        // asking for activity_fb, or binding a view array, yields null.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_facebook));
        view.setTag("layout/activity_fb_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_facebook));
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_fb));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_facebook));
    }

    @Test
    public void downloadsEachPagesVideo() throws Exception {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Each link waits for its own request, so the second download starts after the first is
        // queued.
        download(base + "/fb/watch/clip1");
        waitFor(() -> downloads.getRequestCount() == 1);
        download(base + "/fb/watch/clip2");
        waitFor(() -> downloads.getRequestCount() == 2);
        for (int id = 1; id <= 2; id++) {
            // getRequest is zero-based, so clip id maps to request id - 1.
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id - 1));
            assertEquals(base + "/v/clip" + id, request.getUri().toString());
            // The file lands under downloadPath, named after the page's last path segment plus
            // .mp4.
            assertTrue(request.getDestination().getPath().endsWith("/" + utils.DownloadHelper.downloadPath + "clip" + id + ".mp4"));
        }
        // After success the link field is cleared and the progress dialog is gone.
        assertEquals("", activity.binding.urlInput.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadablePageOpensPrivateVideoDialog() throws Exception {
        download(base + "/fb/private");
        // Each failed fetch adds two shown dialogs, so the count goes to 2 here and 4 below, and
        // the latest must be on screen.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // frameLOk only dismisses the dialog.
        dialog.findViewById(R.id.frameLOk).performClick();
        assertFalse(dialog.isShowing());

        download(base + "/fbmissing");
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 4 && ShadowDialog.getLatestDialog().isShowing());
        // frameCancel instead starts FBActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.frameCancel).performClick();
        assertEquals(FBActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringFetchShowsNothingLater() throws Exception {
        // Its own controller, so the test can take this activity through pause, stop and destroy.
        ActivityController<FacebookActivity> screen = Robolectric.buildActivity(FacebookActivity.class).setup();
        activity = screen.get();
        download(base + "/fb/private");
        // Taken before destroy, since the task must be awaited after the activity is gone.
        AsyncTask<?, ?, ?> fetch = activity.fetchTask;
        screen.pause().stop().destroy();
        waitFor(() -> fetch.getStatus() == AsyncTask.Status.FINISHED);
        // Only the dialog shown when the fetch began was ever shown, and it is closed, so a result
        // arriving after destroy opens nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rejectsLinksBeforeFetching() {
        // Empty text, text that is no link, and a link outside /fb/ each give their own exact
        // toast, casing included.
        String[][] cases = {{"", "Enter URL"}, {"not a link", "Enter Valid URL"}, {base + "/watch/abc", "Enter valid url"}};
        for (String[] c : cases) {
            download(c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No dialog means no fetch was started for any of them.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pastesClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The paste control is the second child of the link field's parent.
        View paste = ((ViewGroup) activity.binding.urlInput.getParent()).getChildAt(1);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", base + "/fb/watch/clip1"));
        paste.performClick();
        assertEquals(base + "/fb/watch/clip1", activity.binding.urlInput.getText().toString());
        // An empty clipboard leaves the earlier text in place.
        clipboard.clearPrimaryClip();
        paste.performClick();
        assertEquals(base + "/fb/watch/clip1", activity.binding.urlInput.getText().toString());
    }

    @Test
    public void opensFacebookAppWhereInstalled() {
        activity.binding.facebookButton.performClick();
        // With no such package installed the button only shows a toast.
        assertEquals("Facebook App is not Installed on your phone", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName katana = new ComponentName("com.facebook.katana", "com.facebook.katana.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Both the activity and a MAIN/LAUNCHER filter are registered, so the package manager can
        // resolve a launcher for that package.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(katana);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(katana, launcher);
        activity.binding.facebookButton.performClick();
        assertEquals(katana, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void showsAdsUnlessRemoved() {
        // The native ad frame holds one ad view whose headline is filled and whose other text
        // assets are hidden, with the icon removed from the layout.
        FrameLayout frame = activity.findViewById(R.id.native_ad_layout);
        UnifiedNativeAdView first = (UnifiedNativeAdView) frame.getChildAt(0);
        assertEquals("Stand-in ad", ((TextView) first.getHeadlineView()).getText().toString());
        for (View asset : new View[] {first.getBodyView(), first.getCallToActionView(), first.getPriceView(),
                first.getStoreView(), first.getStarRatingView(), first.getAdvertiserView()}) {
            assertEquals(View.INVISIBLE, asset.getVisibility());
        }
        assertEquals(View.GONE, first.getIconView().getVisibility());
        // Loading again replaces the single child and destroys the old ad, while the new one stays
        // live.
        activity.loadNativeAd(activity);
        assertEquals(1, frame.getChildCount());
        assertNotSame(first, frame.getChildAt(0));
        assertTrue(first.getNativeAd().isDestroyed());
        assertFalse(((UnifiedNativeAdView) frame.getChildAt(0)).getNativeAd().isDestroyed());
        // Each screen also holds exactly one banner in its banner container.
        assertEquals(1, adsIn(activity, R.id.banner_container2));
        assertEquals(1, adsIn(Robolectric.buildActivity(FBActivity.class).setup().get(), R.id.banner_container));

        // commit writes at once, so the activities built next read keyremoveadsfb as set and show
        // no ads at all.
        activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("keyremoveadsfb", true).commit();
        FacebookActivity paid = Robolectric.buildActivity(FacebookActivity.class).setup().get();
        assertEquals(0, adsIn(paid, R.id.native_ad_layout) + adsIn(paid, R.id.banner_container2));
        assertEquals(0, adsIn(Robolectric.buildActivity(FBActivity.class).setup().get(), R.id.banner_container));
    }

    /**
     * Counts the children of a container, which is the number of ads placed in it.
     */
    private static int adsIn(android.app.Activity screen, int containerId) {
        return ((ViewGroup) screen.findViewById(containerId)).getChildCount();
    }
}
