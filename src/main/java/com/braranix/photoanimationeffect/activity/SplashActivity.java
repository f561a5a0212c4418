/*
 * Opens the system picker for any image as soon as it is created and decodes the returned content
 * into the static sourceBitmap. It starts ImageEditingActivity only when decoding yields a bitmap,
 * and every result, including a cancel, then finishes it.
 */
package com.braranix.photoanimationeffect.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

import unnamed.BaseActivity;

/**
 * The launcher: asks for a photo, then opens the editor on it.
 */
public class SplashActivity extends BaseActivity {

    private static final int PICK_PHOTO = 1;

    /**
     * The chosen photo, which the editor shows and draws every frame over.
     */
    public static Bitmap sourceBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Cleared first so that a failed open or decode leaves null, not the photo from an
            // earlier pick, and no editor opens.
            sourceBitmap = null;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                sourceBitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sourceBitmap != null) {
                startActivity(new Intent(this, ImageEditingActivity.class));
            }
        }
        // Runs for every result that reaches this method, so the launcher leaves the back stack
        // whether or not the editor opened.
        finish();
    }
}
