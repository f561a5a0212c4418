package com.braranix.photoanimationeffect.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Drives the app as a user does: from the launcher, through the photo picker, into the editor. */
final class AppFlow {

    static final int PHOTO_WIDTH = 640;
    static final int PHOTO_HEIGHT = 400;
    static final int PHOTO_COLOR = 0xFFFFFF00;

    private AppFlow() {
    }

    /** A plain PNG photo in PHOTO_COLOR, written where the picker could hand it over. */
    static Uri makePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Starts the launcher and answers its photo picker with the photo. */
    static ActivityController<SplashActivity> answerPicker(Uri photo) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity shadow = shadowOf(splash.get());
        Intent picker = shadow.getNextStartedActivity();
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The editor that the launcher opens on a freshly made photo. */
    static ActivityController<ImageEditingActivity> openEditor() throws Exception {
        Intent editor = shadowOf(answerPicker(makePhoto()).get()).getNextStartedActivity();
        ActivityController<ImageEditingActivity> controller =
                Robolectric.buildActivity(ImageEditingActivity.class, editor).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Waits until the save task started by a tap on save has run, running the main thread
     * meanwhile (the task draws the frame there), then runs its main-thread end.
     */
    static void awaitSave() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(120);
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the save task did not end");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
