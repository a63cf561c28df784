/*
 * Robolectric test of TabPickerView in single-choice list mode. One tab of three rows is set, and
 * the second row is clicked through the ListView. The listener must get exactly one callback
 * carrying that row and its position, and the tab text must change to the row's label.
 */
package com.lorderel.CustomLib.view.TabPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorderel.CustomLib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** A single-choice TabPickerView reports the tapped row, its position, and shows it on the tab. */
@RunWith(RobolectricTestRunner.class)
public class TabPickerViewTest {

    @Test
    public void tappingARowReportsItAndNamesTheTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabPickerView picker = new TabPickerView(activity, null);
        // Set as the activity's content, so the picker's views live in a real window while
        // clicked.
        activity.setContentView(picker);

        ArrayList<TabListData> rows = new ArrayList<>();
        rows.add(new TabListData(1, "全職", null));
        rows.add(new TabListData(2, "兼職", null));
        rows.add(new TabListData(4, "高階", null));
        TabPickerInfo info = new TabPickerInfo();
        info.setType(TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE);
        info.setToolbartitle("工作性質");
        info.setListData(rows);
        ArrayList<TabPickerInfo> tabs = new ArrayList<>();
        tabs.add(info);

        final ArrayList<ArrayList<TabPickerData>> received = new ArrayList<>();
        picker.setData(tabs, new TabPickerListener() {
            @Override
            public void onDataArrayReceive(ArrayList<TabPickerData> datalist) {
                received.add(new ArrayList<>(datalist));
            }

            @Override
            public void onTabDismiss() {
            }
        });

        ListView list = picker.findViewById(R.id.tablistview_list);
        // The adapter shows one row per TabListData, three here.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // Clicking position 1 picks the second row added: number 2, label "兼職".
        list.performItemClick(row, 1, 1);

        assertEquals(1, received.size());
        TabPickerData answer = received.get(0).get(0);
        TabListData chosen = (TabListData) answer.getdata();
        assertEquals(2, chosen.getDatanum());
        assertEquals("兼職", chosen.getDataString());
        // The position list holds the list index, 1, not the row's data number, 2.
        assertEquals(Collections.singletonList(1), answer.getPosition());
        TextView tabText = picker.findViewById(R.id.tabtext);
        assertNotNull(tabText);
        // The tab's text follows the chosen row.
        assertEquals("兼職", tabText.getText().toString());
    }
}
