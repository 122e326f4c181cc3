/*
 * Holds the three views of the activity_facebook layout that the activity reads: the link field
 * and two buttons. Each field is final and set once by the constructor, so a subclass must look
 * the views up before calling it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_facebook: the views that FacebookActivity reads.
 */
public abstract class ActivityFacebookBinding extends ViewDataBinding {
    public final EditText urlInput;
    public final Button downloadButton;
    public final Button facebookButton;

    protected ActivityFacebookBinding(DataBindingComponent bindingComponent, View root, EditText urlInput,
                                      Button downloadButton, Button facebookButton) {
        super(bindingComponent, root);
        this.urlInput = urlInput;
        this.downloadButton = downloadButton;
        this.facebookButton = facebookButton;
    }
}
