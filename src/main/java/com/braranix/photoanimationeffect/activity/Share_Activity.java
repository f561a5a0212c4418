/*
 * Displays the bitmap in ImageEditingActivity.lastBitmap. When the share button is tapped, it
 * hands the file at ImageEditingActivity.lastOutputPath to a system chooser as an image/gif
 * stream.
 */
package com.braranix.photoanimationeffect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.braranix.photoanimationeffect.R;

import java.io.File;

import unnamed.BaseActivity;

/**
 * Shows the last saved result and shares its GIF.
 */
public class Share_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        ((ImageView) findViewById(R.id.share_Img)).setImageBitmap(ImageEditingActivity.lastBitmap);
        findViewById(R.id.btn_Share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/gif");
                // The path is read when the button is tapped, not when the screen opens, so the
                // shared file is the one the editor named last.
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.lastOutputPath)));
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
