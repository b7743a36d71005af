/*
 * Shows every category name in a list and, when one is tapped, starts SmsViewActivity with that
 * category's id and the id of its first message. The categories come from the application's shared
 * DatabaseHelper and stay in a field, so a tapped list position maps back to its category.
 */
package com.pelverel.lvemessag;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelverel.lvemessag.database.DatabaseHelper;
import com.pelverel.lvemessag.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every category; choosing one opens SmsViewActivity at that category's first message.
 */
public class CategoryListActivity extends ListActivity {
    DatabaseHelper db;
    List<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = ((SmsApplication) getApplication()).getDB();
        categories = db.getAllcategory();
        // Names are added in the same order as categories, so list position n is always
        // categories.get(n).
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            names.add(category.getcategoryName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        int categoryId = categories.get(position).getId();
        Intent i = new Intent(this, SmsViewActivity.class);
        i.putExtra("categoryid", categoryId);
        // getSmsInCategory sorts by _id, so index 0 is the category's lowest message id.
        i.putExtra("smsid", db.getSmsInCategory(categoryId).get(0).getId());
        startActivity(i);
    }
}
