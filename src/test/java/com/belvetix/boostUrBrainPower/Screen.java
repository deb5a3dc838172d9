package com.belvetix.boostUrBrainPower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belvetix.boostUrBrainPower.helper.DataBaseHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * What the launcher and the tests do as a device would, and how they read the main screen.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * The device's part: DataBaseHelper.DATABASE_PATH and the context's database directory are one
     * folder on a device, so the absolute path is made a link to the directory Robolectric gives.
     */
    public static void linkDatabases(Context context) throws IOException {
        Path target = context.getDatabasePath(DataBaseHelper.DATABASE_NAME).getParentFile().toPath();
        Files.createDirectories(target);
        Path link = Paths.get(DataBaseHelper.DATABASE_PATH);
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, target);
    }

    /**
     * The row shown at a position of the main screen's list, once the list is laid out.
     */
    public static View row(Activity screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rvItems);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rowCount(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) screen.findViewById(R.id.rvItems)).getAdapter().getItemCount();
    }

    public static boolean showsFavourite(View row) {
        ImageView icon = row.findViewById(R.id.ivFavorite);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_detail_favourite_icon;
    }
}
