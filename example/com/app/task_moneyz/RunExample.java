/*
 * Runs ExampleActivity under Robolectric while ThumbServer serves two generated PNGs from a
 * temporary folder. It lets the main looper run so fetched icons can be set, then prints each app
 * row's text, icon size and centre colour, and whether each task row's check mark shows. It then
 * stores two contacts and two notifications through DatabaseHandler on the activity's context and
 * prints what the lists, counts and seen status return. The server is opened before the activity
 * is built, so requests made while the rows are first bound already reach it.
 */
package com.app.task_moneyz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.app.task_moneyz.adapters.AppsAdapter;
import com.app.task_moneyz.adapters.CategoryAdapter;

import imageserver.ThumbServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example (mvn test -Pexample): ExampleActivity with its icons served by the stand-in,
 * then a few calls of the store, printing what the rows show and what the store returns.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    /**
     * Fills every pixel with one colour, so the centre pixel printed later shows which file a row
     * received.
     */
    private static void thumb(File folder, String name, int size, Color color) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ImageIO.write(image, "png", new File(folder, name));
    }

    /**
     * The cast expects a BitmapDrawable; another drawable type would throw ClassCastException.
     */
    private static Bitmap icon(AppsAdapter.MyViewHolder row) {
        return ((BitmapDrawable) row.imgAppIcon.getDrawable()).getBitmap();
    }

    @Test
    public void run() throws Exception {
        // No file is written for survey.png, so ThumbServer answers 404 for that row's icon.
        File thumbs = Files.createTempDirectory("thumbs").toFile();
        thumb(thumbs, "cashback.png", 64, Color.GREEN);
        thumb(thumbs, "quiz.png", 32, Color.BLUE);
        // The try-with-resources closes the server even if a step throws, and that clears the
        // proxy properties it set.
        try (ThumbServer server = new ThumbServer(thumbs)) {
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            // Up to 200 rounds of 25 ms, about 5 seconds, with no early exit. Each idle() runs
            // tasks posted to the main looper, which is where a fetched bitmap gets set on its
            // view.
            for (int i = 0; i < 200; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Apps:");
            for (int i = 0; i < activity.apps.getAdapter().getItemCount(); i++) {
                AppsAdapter.MyViewHolder row = (AppsAdapter.MyViewHolder) activity.apps.findViewHolderForAdapterPosition(i);
                Bitmap icon = icon(row);
                // Prints the icon's width, height and centre pixel as eight hex digits of ARGB,
                // for example ff00ff00 for the 64x64 green cashback image.
                System.out.printf("  %s, %s points, icon %dx%d %08x%n", row.tvTitle.getText(), row.tvPoints.getText(),
                        icon.getWidth(), icon.getHeight(), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
            }
            System.out.println("Tasks:");
            for (int i = 0; i < activity.tasks.getAdapter().getItemCount(); i++) {
                CategoryAdapter.MyViewHolder row = (CategoryAdapter.MyViewHolder) activity.tasks.findViewHolderForAdapterPosition(i);
                System.out.printf("  %s, check mark %s%n", row.tvTitle.getText(),
                        row.imgCheck.getVisibility() == View.VISIBLE ? "shown" : "gone");
            }

            DatabaseHandler db = new DatabaseHandler(activity);
            db.addContact(new Contact("1", "u1", "Asha", "a.png", "2026-12-16", "i.png", "Y", "Hello"));
            db.addContact(new Contact("2", "u2", "Ravi", "r.png", "2026-12-16", "j.png", "N", "Hi"));
            for (Contact c : db.getAllContacts()) {
                System.out.println("Contact " + c.getID() + ": " + c.getAuthorName() + ", " + c.getTitle());
            }
            System.out.println("Contacts: " + db.getContactsCount() + ", contact 2: " + db.getContact(2).getTitle());
            for (String rank : new String[]{"7", "8"}) {
                VendorBean note = new VendorBean();
                note.setRank(rank);
                note.setCountry("Offer " + rank);
                note.setLikstatus("N");
                db.addNode(note);
            }
            // Both notes are stored with likstatus N, which DatabaseHandlerTest treats as unseen,
            // so this should print 2 and the next count 1.
            System.out.println("Unseen: " + db.getUnseenCount());
            db.updateSeenSingle("7");
            System.out.println("Unseen after seeing 7: " + db.getUnseenCount());
            for (VendorBean note : db.getAllNotifications()) {
                System.out.println("Notification " + note.getRank() + ": " + note.getCountry());
            }
        }
    }
}
