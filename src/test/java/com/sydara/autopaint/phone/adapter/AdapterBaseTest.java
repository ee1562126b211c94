package com.sydara.autopaint.phone.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterBaseTest {

    private static AdapterBase<String> adapter(List<String> list) {
        return new AdapterBase<String>(RuntimeEnvironment.getApplication(), list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
    }

    /**
     * As the paged list screens do (ColorTaskActivity, MyCollectrActivity): the adapter starts on
     * the screen's total list, a first page replaces its rows, and each further page is appended
     * both to the adapter and to the total list.
     */
    @Test
    public void pagingShowsEachRowOnce() {
        List<String> total = new ArrayList<String>();
        AdapterBase<String> adapter = adapter(total);

        List<String> page1 = new ArrayList<String>(Arrays.asList("a", "b"));
        total = page1;
        adapter.clearList();
        adapter.setList(page1);

        List<String> page2 = Arrays.asList("c", "d");
        adapter.addList(page2);
        total.addAll(page2);

        assertEquals(Arrays.asList("a", "b", "c", "d"), adapter.getList());
        assertEquals(Arrays.asList("a", "b", "c", "d"), total);
    }

    /** A screen whose data has not come yet hands over null; its list shows empty. */
    @Test
    public void missingDataShowsEmptyList() {
        AdapterBase<String> adapter = adapter(null);
        assertEquals(0, adapter.getCount());

        adapter.setList(Arrays.asList("a"));
        adapter.setList(null);
        assertEquals(0, adapter.getCount());
    }
}
