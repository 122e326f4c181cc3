/* Stand-in for the data binding runtime's ViewDataBinding (databinding-runtime is not served). */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
    }
}
