/*
 * The portal service is seeded from a JSON file and stopped in a finally block, while the SMS
 * service closes through try-with-resources, so both shut down even if building or drawing the
 * screen throws. Their ports are printed before the screen is shown.
 */
package com.welterex.oc.agentportal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welterex.oc.agentportal.stubs.PortalService;
import com.welterex.oc.agentportal.stubs.SmsOtpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The README's start command: starts the stand-ins of stubs/, opens the launcher, prints its controls and
 * writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PortalService portal = PortalService.start(Paths.get("src/test/resources/portal/seed.json"));
        try (SmsOtpService sms = new SmsOtpService()) {
            System.out.println("Stand-ins: agent portal on 127.0.0.1:" + portal.port() + ", SMS/OTP on 127.0.0.1:" + sms.port());
            show();
        } finally {
            portal.stop();
        }
    }

    private static void show() throws Exception {
        // setup() takes the activity through create, start and resume, so its layout exists before
        // the view tree is printed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getTitle());
        print(root);
        // Measuring and laying out at exactly the bitmap's 480 by 1000 gives every view its
        // position and size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1000);
        Bitmap bitmap = Bitmap.createBitmap(480, 1000, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View view) {
        // Only views whose id is above 0x7f000000 print, which keeps the app's own resource ids
        // and leaves out framework ids.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            // A TextView prints its text and any other view prints its content description, or
            // nothing when that is null.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                    : view.getContentDescription() != null ? " \"" + view.getContentDescription() + "\"" : "";
            System.out.println("  " + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()) + text);
        }
        // Recursing depth first prints the controls in layout order, each child after its parent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
