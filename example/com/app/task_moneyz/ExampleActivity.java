/*
 * Builds its screen in code, with no layout resource: three app rows and three task rows made from
 * fixed data, each set shown in its own vertical RecyclerView. The two lists are stacked in a
 * vertical LinearLayout and share its height equally.
 */
package com.app.task_moneyz;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.app.task_moneyz.adapters.AppsAdapter;
import com.app.task_moneyz.adapters.CategoryAdapter;
import com.app.task_moneyz.model.AppsItem;
import com.app.task_moneyz.model.CategoryItem;

import java.util.ArrayList;

/**
 * Does the part of the app's screens: the apps list above the task list.
 */
public class ExampleActivity extends Activity {

    RecyclerView apps;
    RecyclerView tasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<AppsItem> appItems = new ArrayList<>();
        String[][] rows = {{"Cashback", "25", "cashback.png"}, {"Quiz", "10", "quiz.png"}, {"Survey", "5", "survey.png"}};
        for (String[] row : rows) {
            AppsItem item = new AppsItem();
            item.setApp_name(row[0]);
            item.setPoints(row[1]);
            item.setImage(row[2]);
            appItems.add(item);
        }
        ArrayList<CategoryItem> taskItems = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            CategoryItem item = new CategoryItem();
            item.setCategoryId(String.valueOf(id));
            // Only id 2 is PENDING, so tasks 1 and 3 are COMPLETE.
            item.setStatus(id == 2 ? "PENDING" : "COMPLETE");
            taskItems.add(item);
        }
        // Kept in fields rather than locals so code holding the activity, as RunExample does, can
        // reach the rows.
        apps = list(new AppsAdapter(appItems, this));
        tasks = list(new CategoryAdapter(taskItems, this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 on both lists gives each half of the root's height, whatever rows
        // they hold.
        root.addView(apps, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(tasks, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * A RecyclerView lays out no rows until it has a layout manager, so the manager is set before
     * the adapter is handed over.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }
}
