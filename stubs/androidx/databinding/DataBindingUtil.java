/*
 * Stand-in for the data binding runtime's DataBindingUtil (databinding-runtime is not served). As in
 * the runtime, the set content is bound by the app's DataBinderMapperImpl, found in the app's package,
 * or else by one of the mappers that it collects as dependencies.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        DataBinderMapper mapper;
        try {
            mapper = (DataBinderMapper) Class.forName(activity.getPackageName() + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No DataBinderMapperImpl in " + activity.getPackageName(), e);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) bind(mapper, content.getChildAt(0), layoutId);
        return binding;
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        for (int i = 0; binding == null && i < dependencies.size(); i++) {
            binding = bind(dependencies.get(i), root, layoutId);
        }
        return binding;
    }
}
