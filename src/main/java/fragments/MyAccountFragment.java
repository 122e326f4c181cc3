/*
 * Shows the fragment_my_account layout, which the Fragment constructor taking a layout id
 * inflates. newInstance records the tab position as the "position" argument, which the fragment
 * manager keeps when it re-creates the fragment.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook.R;

/**
 * The "My Account" tab of FBActivity.
 */
public class MyAccountFragment extends Fragment {

    public MyAccountFragment() {
        super(R.layout.fragment_my_account);
    }

    public static MyAccountFragment newInstance(int position) {
        MyAccountFragment fragment = new MyAccountFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
