/*
 * The merged mapper the data binding compiler would generate for the app (no compiler runs here):
 * it asks the app's mapper and, after it, the mappers that one depends on, and takes the first
 * answer. DataBindingUtil holds one.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves layout bindings, layout ids and BR names by asking a list of mappers in turn. The
 * constructor fills mMappers once, depth first, so the app's mapper comes first. Every lookup
 * walks that list in order and stops at the first non-null binding or name, or non-zero id, so an
 * earlier mapper wins when two know the same key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.dralenix.mylove.DataBinderMapperImpl());
    }

    /**
     * Adds each mapper before its dependencies: if app A depends on B and C, and B depends on D,
     * the list is A, B, D, C. Nothing checks whether a mapper is already listed, so one reached
     * twice is asked twice.
     */
    private void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            // Zero means the tag is unknown, and zero is also returned when no mapper knows the
            // tag.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
