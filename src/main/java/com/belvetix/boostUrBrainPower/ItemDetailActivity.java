/*
 * Shows one stored item and steps between neighbours. onCreate reads the item id and list
 * selection from the starting intent. showItem looks the row up and records its id in mId. The
 * previous and next buttons ask the helper for the neighbouring id within the same selection and
 * pass it to moveTo. onCreate shows the first item before wiring the buttons, so mId is set before
 * any press.
 */
package com.belvetix.boostUrBrainPower;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvetix.boostUrBrainPower.helper.DataBaseHelper;
import com.belvetix.boostUrBrainPower.interfaces.Extras;
import com.belvetix.boostUrBrainPower.models.ItemModel;

/**
 * Shows one item. Previous and next move through the list it was opened from.
 */
public class ItemDetailActivity extends Activity {

    private DataBaseHelper dataBaseHelper;
    private TextView title;
    private TextView description;
    /**
     * Defaults to ALL_LIST when the starting intent carries no selection.
     */
    private int mSelection;
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        dataBaseHelper = new DataBaseHelper(this);
        title = findViewById(R.id.tvTitle);
        description = findViewById(R.id.tvDescription);
        mSelection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
        showItem(getIntent().getStringExtra(Extras.DATA));
        findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveTo(dataBaseHelper.getPrevItemId(mSelection, mId));
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNextItemId reads through the database that showItem's query opened.
                moveTo(dataBaseHelper.getNextItemId(mSelection, mId));
            }
        });
    }

    /**
     * 0 means there is no previous or next item, so the screen stays where it is.
     */
    private void moveTo(int id) {
        if (id != 0) {
            showItem(String.valueOf(id));
        }
    }

    private void showItem(String id) {
        ItemModel item = dataBaseHelper.getRecordUsingid(id);
        // The id must be a decimal integer string; a null or non-numeric extra makes parseInt
        // throw. mId changes only after the lookup succeeds, so the buttons step from the item on
        // screen.
        mId = Integer.parseInt(id);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
    }
}
