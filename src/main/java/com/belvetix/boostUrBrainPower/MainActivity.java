/*
 * Builds the list screen. onCreate prepares the database before any query. The first display and
 * both buttons then go through showList, which loads either the favourites or every record and
 * installs a fresh adapter carrying the selection.
 */
package com.belvetix.boostUrBrainPower;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvetix.boostUrBrainPower.adapters.ItemAdapter;
import com.belvetix.boostUrBrainPower.helper.DataBaseHelper;
import com.belvetix.boostUrBrainPower.interfaces.Extras;
import com.belvetix.boostUrBrainPower.models.ItemModel;
import com.belvetix.boostUrBrainPower.utils.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Copies the bundled database on first start and lists its items, all of them or favourites only.
 */
public class MainActivity extends Activity {

    private DataBaseHelper dataBaseHelper;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataBaseHelper = new DataBaseHelper(this);
        // Runs on every start and must come before the first showList. The helper tests show a
        // second call leaves an existing file and its edits in place.
        dataBaseHelper.createDatabase();
        recyclerView = findViewById(R.id.rvItems);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        findViewById(R.id.btnAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Extras.ALL_LIST);
            }
        });
        findViewById(R.id.btnFavourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Extras.FAVOURITE_LIST);
            }
        });
        showList(Extras.ALL_LIST);
    }

    private void showList(int selection) {
        ArrayList<ItemModel> items = selection == Extras.FAVOURITE_LIST
                ? dataBaseHelper.getAllFavouritesRecords() : dataBaseHelper.getAllRecords();
        // A new adapter on each call re-reads the database, so favourites changed elsewhere appear
        // on the next button press. The selection goes along so that a tapped row opens the detail
        // screen for the same list.
        recyclerView.setAdapter(new ItemAdapter(this, items, selection));
    }
}
