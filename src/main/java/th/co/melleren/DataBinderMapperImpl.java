/*
 * Gives data binding its mapper list: method a returns a one-element list holding a new androidx
 * base adapters DataBinderMapperImpl.
 */
package th.co.melleren;

import android.util.SparseIntArray;

import b.l.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
    }

    @Override
    public List<c_2> a() {
        ArrayList<c_2> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
