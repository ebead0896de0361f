// Stand-in for the data-binding 3.2 API class android.databinding.DataBinderMapper (the 1.3.1 runtime's
// DataBindingUtil makes one with new DataBinderMapper() and asks it for the bindings).
package android.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to its generated binding class. The instance the runtime makes itself merges the
 * app's generated mapper and the mappers it depends on; a generated mapper overrides getDataBinder.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /** The mapper the build generates for the app module. */
    private static final String APP_MAPPER = "com.avast.android.mobilesecurity.DataBinderMapperImpl";

    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            if (getClass() == DataBinderMapper.class) {
                try {
                    add((DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
                } catch (ReflectiveOperationException e) {
                    Log.w("DataBinderMapper", "no generated mapper " + APP_MAPPER);
                }
            }
        }
        return mappers;
    }

    private void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
