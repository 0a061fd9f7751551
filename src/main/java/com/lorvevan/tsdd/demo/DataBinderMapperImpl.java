/*
 * Maps data-binding layout ids to bindings for this module and hands the framework the mappers of
 * four dependent modules. The layout table `layoutIdLookup` is created empty, so both
 * `getDataBinder` overloads only check that the view has a tag and then return null. Tag-to-layout
 * and BR-id-to-name lookups read the shared `LayoutIdLookup` and `BrLookup` tables.
 */
package com.lorvevan.tsdd.demo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lifecycle.BrLookup;
import lifecycle.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // `SparseIntArray.get` returns 0 for an absent key, so with an empty table this check is
        // false and the method returns null.
        if (layoutIdLookup.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check, and only the first view's tag is examined.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag yields 0, the same result as a null tag.
        Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public String convertBrIdToString(int id) {
        return (String) BrLookup.brIds.get(id);
    }

    /**
     * Builds a new list of four mapper instances on every call.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chat.velmetix.DataBinderMapperImpl());
        result.add(new com.chat.sign.DataBinderMapperImpl());
        result.add(new com.chat.uikit.DataBinderMapperImpl());
        return result;
    }
}
