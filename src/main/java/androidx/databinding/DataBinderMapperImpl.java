package androidx.databinding;

import android.view.View;

import com.belnerel.lib_live.R;
import com.belnerel.lib_live.databinding.ActivityLiveBaseBindingImpl;
import com.belnerel.lib_live.databinding.ActivityLiveWatchBaseBindingImpl;

/**
 * DataBindingUtil's static initializer runs {@code new androidx.databinding.DataBinderMapperImpl()},
 * which the data binding compiler writes in an AGP build; that compiler does not run here, so this
 * one is hand-written: one branch per data binding layout, keyed by layout id and the root tag
 * "layout/<name>_0".
 */
class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_live_base && "layout/activity_live_base_0".equals(tag)) {
            return new ActivityLiveBaseBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_live_watch_base && "layout/activity_live_watch_base_0".equals(tag)) {
            return new ActivityLiveWatchBaseBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only for layouts whose root is <merge>
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_live_base_0".equals(tag)) {
            return R.layout.activity_live_base;
        }
        return "layout/activity_live_watch_base_0".equals(tag) ? R.layout.activity_live_watch_base : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
