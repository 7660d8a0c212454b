/*
 * Puts AppsAdapter and CategoryAdapter into RecyclerViews that are measured and laid out without
 * an activity, then reads the bound rows through their view holders. The apps test serves one real
 * PNG through ThumbServer and checks what each row's icon shows before and after fetches finish,
 * including a missing image and a null item. The task test checks the title text and whether the
 * check mark shows for each status.
 */
package com.app.task_moneyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.task_moneyz.adapters.AppsAdapter;
import com.app.task_moneyz.adapters.CategoryAdapter;
import com.app.task_moneyz.model.AppsItem;
import com.app.task_moneyz.model.CategoryItem;

import imageserver.ThumbServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The exact 480x800 measure and layout make the RecyclerView bind its rows now. Without it,
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Expects the view to hold a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static AppsItem app(String name, String points, String image) {
        AppsItem item = new AppsItem();
        item.setApp_name(name);
        item.setPoints(points);
        item.setImage(image);
        return item;
    }

    private static CategoryItem task(String id, String status) {
        CategoryItem item = new CategoryItem();
        item.setCategoryId(id);
        item.setStatus(status);
        return item;
    }

    @Test
    public void appsListShowsNamePointsAndFetchedIcon() throws Exception {
        File thumbs = tmp.newFolder();
        // A 7x5 image, so a width of 7 tells the fetched icon apart from the 48-wide image the
        // view holds before the fetch.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", new File(thumbs, "cash.png"));
        try (ThumbServer server = new ThumbServer(thumbs)) {
            // Row 0 asks for gone.png, which has no file and gets a 404. Row 1 gets the served
            // PNG. Row 2 is a null item.
            RecyclerView list = show(new AppsAdapter(new ArrayList<>(Arrays.asList(
                    app("Gone", "1", "gone.png"), app("Cash", "10", "cash.png"), null)),
                    RuntimeEnvironment.getApplication()));
            AppsAdapter.MyViewHolder gone = (AppsAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
            AppsAdapter.MyViewHolder cash = (AppsAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
            AppsAdapter.MyViewHolder none = (AppsAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(2);
            assertEquals("Cash", cash.tvTitle.getText().toString());
            assertEquals("10", cash.tvPoints.getText().toString());
            // Checked right after layout, before the main looper has run, so the fetched bitmap
            // cannot have been set yet.
            assertEquals(48, width(cash.imgAppIcon));
            // One fetch at a time, in order: once cash.png is shown, gone.png has been tried.
            for (int i = 0; i < 200 && width(cash.imgAppIcon) != 7; i++) {
                // Waits at most 200 x 25 ms, about 5 seconds. Each idle() runs the main-looper
                // tasks that set a fetched bitmap.
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(7, width(cash.imgAppIcon));
            // The 404 leaves gone's icon at width 48, because a failed fetch sets nothing.
            assertEquals(48, width(gone.imgAppIcon));
            // A null item is expected to leave its row blank: empty title and no drawable at all.
            assertEquals("", none.tvTitle.getText().toString());
            assertNull(none.imgAppIcon.getDrawable());
        }
    }

    @Test
    public void taskListShowsTitleAndCheckMark() {
        RecyclerView list = show(new CategoryAdapter(new ArrayList<>(Arrays.asList(
                task("4", "COMPLETE"), task("5", "PENDING"))), RuntimeEnvironment.getApplication()));
        CategoryAdapter.MyViewHolder done = (CategoryAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(0);
        CategoryAdapter.MyViewHolder pending = (CategoryAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        // The title is "Task " followed by the category id. COMPLETE shows the check mark, and
        // PENDING hides it with GONE rather than INVISIBLE.
        assertEquals("Task 4", done.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, done.imgCheck.getVisibility());
        assertEquals("Task 5", pending.tvTitle.getText().toString());
        assertEquals(View.GONE, pending.imgCheck.getVisibility());
    }
}
