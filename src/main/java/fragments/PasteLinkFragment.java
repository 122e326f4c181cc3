/*
 * Shows the fragment_paste_link layout through the layout-id Fragment constructor. newInstance
 * stores the tab position under "position" in the arguments bundle, which survives the fragment
 * being re-created.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook.R;

/**
 * The "Paste Link" tab of FBActivity.
 */
public class PasteLinkFragment extends Fragment {

    public PasteLinkFragment() {
        super(R.layout.fragment_paste_link);
    }

    public static PasteLinkFragment newInstance(int position) {
        PasteLinkFragment fragment = new PasteLinkFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
