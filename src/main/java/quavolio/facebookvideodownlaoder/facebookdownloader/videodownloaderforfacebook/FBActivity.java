/*
 * Two-tab screen with My Account and Paste Link pages in a ViewPager linked to a TabLayout.
 * onCreate installs the adapter before linking the tabs and gives the first tab a custom title
 * view. A tab listener swaps each tab's custom view as it gains or loses selection: white text for
 * the selected tab, #8179FF for the others. A banner ad loads unless the keyremoveadsfb preference
 * is true.
 */
package quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fragments.MyAccountFragment;
import fragments.PasteLinkFragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import ads.AdBannerHelper;
import utils.ViewUtils;

public class FBActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    /**
     * Page adapter whose count and titles come from addTab, while pages 0 and 1 are created fresh
     * by getItem.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Positions 0 and 1 return new fragments from newInstance, so the fragments passed to
         * addTab are used only for their count and titles; the list lookup serves any later
         * position.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyAccountFragment.newInstance(position);
                case 1:
                    return PasteLinkFragment.newInstance(position);
            }
            return fragments.get(position);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

    /**
     * Adding the two tabs here is what makes getCount return 2, which the tab setup in onCreate
     * depends on.
     */
    private void setupAdapter(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addTab(new MyAccountFragment(), "My Account");
        adapter.addTab(new PasteLinkFragment(), "Paste Link");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
                boolean isPurchased = sharedPreferences.getBoolean("keyremoveadsfb", false);
                onBackPressed();
            }
        });

        viewPager = findViewById(R.id.viewpager);

        viewPager.clearOnPageChangeListeners();
        // Keeps one page on each side of the current one alive; with two pages, both stay created.
        viewPager.setOffscreenPageLimit(1);
        // This empty adapter is replaced right away by setupAdapter, which installs one holding
        // both tabs.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        setupAdapter(viewPager);

        tabLayout = findViewById(R.id.tabs);
        // Tabs are created from the adapter's page titles, so this must follow setupAdapter; with
        // no pages, getTabAt(0) below would return null.
        tabLayout.setupWithViewPager(viewPager);


        View v = LayoutInflater.from(FBActivity.this).inflate(R.layout.tab_layout, null);
        TextView textView = v.findViewById(R.id.tab_title);
        // createTabView builds the same title view and layout parameters; here the first tab
        // starts in the selected style.
        LinearLayout.LayoutParams layoutParams = ViewUtils
                .createLayoutParams(FBActivity.this, 484, 134);
        textView.setText("My Account");
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setLayoutParams(layoutParams);
        TabLayout.Tab tab1 = tabLayout.getTabAt(0);
        tab1.setCustomView(null);
        tab1.setCustomView(v);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager and redraws that tab's title in the selected
                // style; onTabUnselected redraws the old tab in the unselected style.
                viewPager.setCurrentItem(tab.getPosition());
                TabLayout.Tab tab1 = tabLayout.getTabAt(tab.getPosition());
                tab1.setCustomView(null);
                tab1.setCustomView(createTabView(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.Tab tab1 = tabLayout.getTabAt(tab.getPosition());
                tab1.setCustomView(null);
                tab1.setCustomView(createUnselectedTabView(tab.getPosition()));
            }
        });
        // Page 0 is selected at start, matching the white style given to the first tab above.
        viewPager.setCurrentItem(0);

        // Only an explicit true under keyremoveadsfb skips the banner; a missing key defaults to
        // showing it.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        boolean isPurchased = sharedPreferences.getBoolean("keyremoveadsfb", false);
        if (!isPurchased) {
            AdBannerHelper
                    .loadBanner(findViewById(R.id.banner_container), AdSize.BANNER);
        }
    }



    /**
     * Builds a selected-style tab title view with white text. The label is chosen by position: 0
     * is My Account and any other position is Paste Link.
     */
    public View createTabView(final int tabPosition) {
        final View v = LayoutInflater.from(FBActivity.this).inflate(R.layout.tab_layout, null);
        final TextView textView = v.findViewById(R.id.tab_title);
        final LinearLayout.LayoutParams layoutParams = ViewUtils
                .createLayoutParams(FBActivity.this, 484, 134);
        if (tabPosition == 0) {
            textView.setText("My Account");
            textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView.setText("Paste Link");
            textView.setTextColor(Color.parseColor("#ffffff"));
        }

        textView.setLayoutParams(layoutParams);
        return v;
    }


    /**
     * Counterpart of createTabView for unselected tabs: same labels and layout parameters, with
     * text in #8179FF.
     */
    public View createUnselectedTabView(final int tabPosition) {
        final View v = LayoutInflater.from(FBActivity.this).inflate(R.layout.tab_layout, null);
        final TextView textView = v.findViewById(R.id.tab_title);
        final LinearLayout.LayoutParams layoutParams = ViewUtils
                .createLayoutParams(FBActivity.this, 484, 134);

        if (tabPosition == 0) {
            textView.setText("My Account");
            textView.setTextColor(Color.parseColor("#8179FF"));
        } else {
            textView.setText("Paste Link");
            textView.setTextColor(Color.parseColor("#8179FF"));
        }

        textView.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
