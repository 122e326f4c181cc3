/*
 * Finds each of the three views by its id in the given root and hands them to the parent
 * constructor, so an id absent from root leaves that field null.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import quavolio.facebookvideodownlaoder.facebookdownloader.videodownloaderforfacebook.R;

public class ActivityFacebookBindingImpl extends ActivityFacebookBinding {

    public ActivityFacebookBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.urlInput), root.findViewById(R.id.downloadButton),
                root.findViewById(R.id.facebookButton));
    }
}
