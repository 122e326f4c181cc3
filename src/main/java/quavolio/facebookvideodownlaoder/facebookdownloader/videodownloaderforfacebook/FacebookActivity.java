/*
 * Takes a pasted video page address, fetches the page in the background and downloads the video
 * named by its og:video meta tag, showing a dialog when no such tag can be read. onDownloadClick
 * validates the text, downloadVideo checks that it looks like a Facebook address and starts
 * FetchVideoTask, and the task's onPostExecute hides the progress indicator and starts the
 * download through DownloadHelper. Unless the keyremoveadsfb preference is true, onCreate also
 * loads a native ad, a banner and an interstitial; onDestroy cancels the last fetch and releases
 * the ad.
 */
package quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.AdBannerHelper;
import databinding.ActivityFacebookBinding;
import utils.DownloadHelper;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class FacebookActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and onResume, and used as the context for toasts, progress and
     * downloads.
     */
    FacebookActivity activity;
    ActivityFacebookBinding binding;
    private String videoUrl;
    private ClipboardManager clipboard;
    private UnifiedNativeAd nativeAd;
    /**
     * Holds only the most recently started fetch; this is the task onDestroy cancels.
     */
    FetchVideoTask fetchTask;

    private void downloadVideo() {
        try {
            String text = binding.urlInput.getText().toString();
            // This is a plain substring test, so any text that contains fb anywhere passes.
            if (text.contains("facebook.com") || text.contains("fb")) {
                DownloadHelper.showProgress(activity);
                // A new task is made for each click, because an AsyncTask can run only once.
                fetchTask = new FetchVideoTask();
                fetchTask.execute(binding.urlInput.getText().toString());
            } else {
                Toast.makeText(activity, "Enter valid url", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // The fetch runs later on its own, so this catch covers only failures while reading
            // the input or starting the task.
            e.printStackTrace();
            Toast.makeText(activity, "Private video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires each asset view from native_ad_unified into the ad view, fills it from the ad and
     * hides any asset the ad lacks; setNativeAd runs last, after every asset view is assigned and
     * filled.
     */
    private static void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Unlike the headline above, which is set without a null check, each optional asset is
        // hidden when the ad lacks it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE so it frees its space, while the other missing assets use
            // INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(
                    nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shown when the page has no readable og:video tag. Back and outside touches cannot dismiss
     * it; OK cancels it and the other button opens FBActivity.
     */
    private void showPrivateVideoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogprivatevideos);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.frameLOk).setOnClickListener((view -> dismissDialog(dialog, view)));
        dialog.findViewById(R.id.frameCancel).setOnClickListener((view -> openTabs(view)));
        dialog.show();

    }

    /**
     * Downloads and parses one page off the main thread, then turns the page into a download back
     * on the main thread.
     */
    class FetchVideoTask extends AsyncTask<String, Void, Document> {
        Document document;

        @Override
        protected Document doInBackground(String... strings) {

            try {
                // strings[0] is the address from the input box; on an IOException the task returns
                // the document field, which is still null for this fresh task.
                document = Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("doinbg", "doInBackground: Error");
            }
            return document;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Document page) {
            DownloadHelper.hideProgress(activity);
            try {
                // A null page, or a page with no og:video meta tag, makes this chain throw
                // NullPointerException, which the outer catch turns into the private-video dialog.
                videoUrl = page.select("meta[property=\"og:video\"]").first().attr("content");
                Log.e("onPostExecute: ", videoUrl);
                // An og:video tag with an empty content attribute ends here without any message.
                if (videoUrl.equals("")) {
                    return;
                }
                try {
                    // fileNameFromUrl names the file from the video address; on success, the saved
                    // address and the input box are cleared for the next link.
                    DownloadHelper.download(videoUrl, DownloadHelper.downloadPath, activity, fileNameFromUrl(videoUrl));
                    videoUrl = "";
                    binding.urlInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure from the download call shows Download failed; the private-video
                    // dialog is kept for the missing-tag case.
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                showPrivateVideoDialog();
            }
        }
    }

    private void setupClickListeners() {
        // The clipboard is fetched here and again in onResume; pasteurl reads it.
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        binding.downloadButton.setOnClickListener(view -> onDownloadClick(view));
        binding.facebookButton.setOnClickListener(view -> openFacebookApp(view));

    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    private void openTabs(View v) {
        startActivity(new Intent(FacebookActivity.this, FBActivity.class));
    }

    private void onDownloadClick(View v) {
        String url = binding.urlInput.getText().toString();
        // Empty input, then input that Patterns.WEB_URL rejects, each get their own toast; only
        // text passing both checks reaches downloadVideo and its Facebook check.
        if (url.equals("")) {
            Toast.makeText(activity, "Enter URL", Toast.LENGTH_SHORT).show();
        } else {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                Toast.makeText(activity, "Enter Valid URL", Toast.LENGTH_SHORT).show();
            } else {
                downloadVideo();
            }
        }
    }

    private void openFacebookApp(View v) {
        final String appName = "com.facebook.katana";
        final PackageManager manager = getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launchable activity, e.g.
        // when the Facebook app is missing.
        final Intent intent = manager.getLaunchIntentForPackage(appName);
        if (intent != null) {
            startActivity(intent);
        } else {
            Toast.makeText(activity, "Facebook App is not Installed on your phone", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests one native ad; when it arrives, it is shown in native_ad_layout of the given
     * activity, replacing whatever was there.
     */
    public void loadNativeAd(Activity activity) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Only the latest ad is kept in the field. Any previous one is destroyed
                // before being replaced.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                final FrameLayout frameLayout = activity
                        .findViewById(R.id.native_ad_layout);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_ad_unified, null);
                FacebookActivity.populateNativeAd(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        VideoOptions videoOptions
                = new VideoOptions.Builder()
                .setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged, so native_ad_layout keeps whatever it showed
                // before.
                Log.e("Unified Native:", "Failed to load native ad!" + errorCode);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Uses the last path segment plus .mp4, dropping any query text: a URL whose path is
     * /v/clip123 gives clip123.mp4. A malformed URL falls back to the current time in
     * milliseconds.
     */
    public String fileNameFromUrl(String url) {
        try {
            URL url1 = new URL(url);
            File file = new File(url1.getPath());
            return file.getName() + ".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to urlInput, downloadButton and
        // facebookButton, which setupClickListeners needs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_facebook);
        // activity must be set before setupClickListeners, which gets the clipboard service
        // through it.
        activity = this;
        setupClickListeners();
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean privacyPolicy = mPrefs.getBoolean("myKey", false);

        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        boolean isPurchased = sharedPreferences.getBoolean("keyremoveadsfb", false);
        // Only an explicit true under keyremoveadsfb skips the ads; a missing key loads them.
        if (!isPurchased) {
            loadNativeAd(this);
            LinearLayout adcontainer = findViewById(R.id.banner_container2);
            AdBannerHelper.loadBanner(adcontainer, AdSize.BANNER);
            AdBannerHelper.loadInterstitial();
        }

    }

    @Override
    protected void onDestroy() {
        // A fetch still running would end on this destroyed screen, so it is cancelled with its
        // progress, and the held ad is destroyed.
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        DownloadHelper.hideProgress(activity);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both references are refreshed whenever the screen returns to the foreground.
        activity = this;
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Copies the text of the first clipboard item into the input box. An empty clipboard, or an
     * item without text, throws inside the try and leaves the input unchanged.
     */
    public void pasteurl(View view) {
        try {
            binding.urlInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
