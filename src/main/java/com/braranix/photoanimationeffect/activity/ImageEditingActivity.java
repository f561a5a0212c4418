/*
 * Lets the user pick one of ten animated overlays to lay over the photo in
 * SplashActivity.sourceBitmap, then renders that choice into a GIF file and opens a share screen.
 * A thumbnail strip sets selectedIndex and shows the matching GifImageView inside mainFrame. The
 * save button uses the same index to start one of ten AsyncTask classes. Each task shows a
 * blocking dialog, snapshots mainFrame on the main thread, and calls a save method that draws
 * 500x500 overlay images over the source photo, encodes the frames with GifEncoder and writes a
 * timestamped file. The static outputPath carries success or failure from the worker thread to
 * onPostExecute, which then either shows an error toast or opens Share_Activity, shows a loaded
 * interstitial ad and finishes.
 */
package com.braranix.photoanimationeffect.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.braranix.photoanimationeffect.R;
import com.braranix.photoanimationeffect.view.HorizontalListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.AppFolder;
import unnamed.BaseActivity;
import unnamed.FullScreenAd;
import unnamed.GifEncoder;
import unnamed.ThumbnailAdapter;

/**
 * Three index orders must stay aligned: the entries of thumbnailIds, the branches of
 * ItemClickListener and the branches of onClick, with position 0 the heart effect and 9 the rl
 * effect. Adding an effect means extending all three, plus a gif view, a save method, an encode
 * method and a task class for the new index.
 */
public class ImageEditingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each save method sets this to the absolute path of the new GIF and resets it to null on any
     * failure. onPostExecute reads it on the main thread after doInBackground has returned, an
     * order AsyncTask guarantees, and uses null to choose the error toast. It is static, so the
     * value outlives this activity, which finishes after a successful save.
     */
    public static String outputPath;
    /**
     * Receives the mainFrame snapshot passed to a save method. The snapshot is stored here only;
     * the GIF frames themselves are composed from SplashActivity.sourceBitmap and the overlay
     * drawables.
     */
    public static Bitmap lastBitmap;
    /**
     * Copy of the path chosen by the latest save, assigned together with outputPath but never
     * reset to null afterwards.
     */
    public static String lastOutputPath;

    /**
     * Snapshot source for captureFrame: its laid-out width and height fix the size of the captured
     * bitmap. It also gets this activity as its click listener, but onClick has no case for its
     * id, so a tap on it does nothing.
     */
    FrameLayout mainFrame;

    private ImageView backButton;
    private ImageView saveButton;

    /**
     * Panel that the hiding branch of toggleThumbnailPanel slides down and then sets to GONE.
     */
    private RelativeLayout detailPanel;
    /**
     * Strip of effect thumbnails; its item positions are the effect indices 0 to 9.
     */
    private HorizontalListView thumbnailList;
    private ImageView originalImage;

    private BaseAdapter thumbnailAdapter;
    /**
     * Drawable ids shown as thumbnails; filled by loadThumbnailIds and handed to ThumbnailAdapter,
     * so list position equals effect index.
     */
    private ArrayList<Integer> thumbnailIds;

    final int modeOne = 1;
    final int modeZero = 0;
    private String locationTag = "Location";
    final int modeTwo = 2;

    private LinearLayout bottomPanel;
    /**
     * Starts false; the single call to toggleThumbnailPanel from findViews flips it to true and
     * shows the strip.
     */
    private boolean thumbnailsVisible = false;

    float touchStartX = 0.0F;
    float touchStartY = 0.0F;
    Matrix matrix = new Matrix();
    PointF startPoint = new PointF();
    int touchMode = 0;
    float scale = 1.0F;
    Matrix savedMatrix = new Matrix();
    PointF midPoint = new PointF();
    float touchEndX = 0.0F;
    float touchEndY = 0.0F;

    /**
     * One dialog field shared by all ten task classes: each onPreExecute stores a new dialog here
     * and the matching onPostExecute dismisses whatever is stored here at that moment.
     */
    ProgressDialog progressDialog;

    /**
     * Ten stacked overlay previews, one per effect index; ItemClickListener keeps one visible and
     * the rest GONE, and GONE views are not drawn, so only the chosen preview appears in the
     * captureFrame snapshot.
     */
    GifImageView roseGifView, leafGifView, heartShapeGifView, flowerGifView, butterflyGifView, heartGifView,
            crackGifView, spaGifView, rainGifView, rlGifView;

    /**
     * Created in onCreate before loadAd runs, because loadAd calls a method on it.
     */
    private FullScreenAd interstitialAd;

    /**
     * Effect index 0 to 9. The int default of 0 matches the heart preview that onCreate makes
     * visible, so pressing save without touching the strip builds the heart GIF.
     */
    int selectedIndex;

    /**
     * The steps run in a fixed order: interstitialAd must exist before loadAd uses it, and
     * findViews must bind heartGifView before it is given an image, or that field would still be
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);

        getActionBar().hide();

        interstitialAd = createInterstitialAd();

        loadAd();


        findViews();
        initAppSettings();

        // Shows the heart preview to match the starting selectedIndex of 0; the other nine views
        // keep their layout visibility until a thumbnail is picked.
        heartGifView.setImageResource(R.drawable.heartgif);

        heartGifView.setVisibility(View.VISIBLE);



    }

    /**
     * Passes AppFolder.folderName to AppFolder.prepare; every save method later writes into a
     * folder of that same name under external storage.
     */
    private void initAppSettings() {

        AppFolder.prepare(AppFolder.folderName);

    }

    /**
     * Binds the views and listeners, then fills and shows the thumbnail strip. The ids gif1 to
     * gif10 map to effect indices 0 to 9 in the same order as thumbnailIds.
     */
    private void findViews() {
        heartGifView = (GifImageView) findViewById(R.id.gif1);
        flowerGifView = (GifImageView) findViewById(R.id.gif2);
        butterflyGifView = (GifImageView) findViewById(R.id.gif3);
        heartShapeGifView = (GifImageView) findViewById(R.id.gif4);
        leafGifView = (GifImageView) findViewById(R.id.gif5);
        roseGifView = (GifImageView) findViewById(R.id.gif6);
        crackGifView = (GifImageView) findViewById(R.id.gif7);
        spaGifView = (GifImageView) findViewById(R.id.gif8);
        rainGifView = (GifImageView) findViewById(R.id.gif9);
        rlGifView = (GifImageView) findViewById(R.id.gif10);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);


        detailPanel = (RelativeLayout) findViewById(R.id.ll_detail);


        mainFrame = (FrameLayout) findViewById(R.id.frm_Main);
        mainFrame.setOnClickListener(this);


        thumbnailList = (HorizontalListView) findViewById(R.id.hl_Frm);

        originalImage = (ImageView) findViewById(R.id.org_Img);
        // A null sourceBitmap only clears this view, but it surfaces later as a
        // NullPointerException inside overlayBitmaps, which the save task catches and reports with
        // the error toast.
        originalImage.setImageBitmap(SplashActivity.sourceBitmap);



        // Selection changes only selectedIndex and the preview visibility; nothing is rendered
        // until save is pressed.
        thumbnailList.setOnItemClickListener(new ItemClickListener());

        // setupThumbnailList runs first so the strip already has its adapter when
        // toggleThumbnailPanel makes it visible.
        setupThumbnailList();
        toggleThumbnailPanel();

    }

    /**
     * Dispatches by view id: back finishes without saving, and save starts the task matching
     * selectedIndex. An index outside 0 to 9 would match no branch and start nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                finish();
                break;


            case R.id.save:

                // Each branch creates a new task object because an AsyncTask instance can be
                // executed only once; the ten branches follow the order of thumbnailIds.
                if(selectedIndex == 0) {

                    new HeartSaveTask().execute();
                } else if(selectedIndex == 1) {

                    new FlowerSaveTask().execute();
                } else if(selectedIndex == 2) {

                    new ButterflySaveTask().execute();
                } else if(selectedIndex == 3) {

                    new HeartShapeSaveTask().execute();
                } else if(selectedIndex == 4) {

                    new LeafSaveTask().execute();
                } else if(selectedIndex == 5) {

                    new RoseSaveTask().execute();

                }else if(selectedIndex == 6) {

                    new CrackSaveTask().execute();
                } else if(selectedIndex == 7) {
                    new SpaSaveTask().execute();
                } else if(selectedIndex == 8) {

                    new RainSaveTask().execute();
                } else if(selectedIndex == 9) {

                    new RlSaveTask().execute();
                }

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on the AsyncTask worker thread. It builds the target path, then opens the file and
     * writes the bytes from encodeHeartGif, so all frame composition happens inside this call. The
     * bitmap argument is only kept in lastBitmap.
     */
    private void saveHeartGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        // The output folder sits directly under the external storage root and is named by
        // AppFolder.folderName.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        // mkdirs returns false when the folder already exists; the result is not checked because a
        // folder that cannot be created shows up as an exception when the stream is opened below.
        dir.mkdirs();
        // Second-resolution timestamp plus .gif. Two saves within the same second get the same
        // name, and the second FileOutputStream replaces the content of the first file.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        // outputPath and lastOutputPath are set before any byte is written. If encoding or writing
        // fails, outputPath is cleared; lastOutputPath still names the intended file.
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        // A failure is printed and clears outputPath, so the save task opens no share screen.
        try {
            // Opening the stream creates or truncates the file before encodeHeartGif has built a
            // single frame, because the encode call is evaluated as the argument of write.
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeHeartGif());
            } finally {
                // finally closes the stream even when encoding or writing throws; the exception
                // then reaches the catch below.
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Builds eight frames, each the source photo with one of heart1 to heart8 scaled to 500x500
     * and drawn at its top-left corner, feeds them to a GifEncoder writing into memory and returns
     * the whole byte array. The scale call is written inline here; it matches what scaleTo500 does
     * for the other effects.
     */
    public byte[] encodeHeartGif() {

        // All eight composed frames are held at once before any is encoded. With an ARGB_8888
        // source of 1000 by 1000 pixels each frame takes 4,000,000 bytes, so about 32 MB for the
        // set.
        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart1), 500, 500, false));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart2), 500, 500, false));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart3), 500, 500, false));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart4), 500, 500, false));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart5), 500, 500, false));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart6), 500, 500, false));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart7), 500, 500, false));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heart8), 500, 500, false));


        // The encoder writes into a ByteArrayOutputStream, so the full GIF sits in memory before
        // saveHeartGif copies it to the file.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        // start, addFrame, setDelay and finish are called in that order, and toByteArray is read
        // only after finish has returned.
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        // Every encode method passes 100 here except encodeButterflyGif, which passes 1.
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }


    /**
     * Same path building, naming and failure handling as saveHeartGif, with encodeFlowerGif
     * supplying the bytes. A failure nulls outputPath so FlowerSaveTask shows the toast instead of
     * opening the share screen.
     */
    private void saveFlowerGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeFlowerGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Ten frames from flwer1 to flwer10, each resized by scaleTo500 and drawn over the source
     * photo, passed to the encoder in that order.
     */
    public byte[] encodeFlowerGif() {

        // The overlay is drawn at the origin, so its reach depends on the photo size. With a 1080
        // by 720 source it covers x 0 to 499 and y 0 to 499; with a 400 by 300 source only the
        // top-left 400 by 300 of the overlay lands inside the frame.
        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.flwer10)));


        // Encoder output stays in memory; the returned array is what saveFlowerGif writes to disk.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }


    /**
     * Same flow as saveHeartGif with encodeButterflyGif supplying the bytes; the caught exception
     * is printed and outputPath is set to null.
     */
    private void saveButterflyGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {
                outStream.write(encodeButterflyGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            outputPath = null;
        }
    }


    /**
     * Eighteen frames from the bu resources listed below, each composed over the source photo and
     * passed to the encoder in the order written.
     */
    public byte[] encodeButterflyGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.buy7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu12)));
        // The local names skip frame10, but all eighteen bitmaps built here are added to the
        // encoder below.
        Bitmap frame11 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu13)));
        Bitmap frame12 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu14)));
        Bitmap frame13 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu15)));
        Bitmap frame14 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu16)));
        Bitmap frame15 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu17)));
        Bitmap frame16 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu18)));
        Bitmap frame17 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu19)));
        Bitmap frame18 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.bu20)));

        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame11);
        gif.addFrame(frame12);
        gif.addFrame(frame13);
        gif.addFrame(frame14);
        gif.addFrame(frame15);
        gif.addFrame(frame16);
        gif.addFrame(frame17);
        gif.addFrame(frame18);

        // Passes 1 where every other encode method passes 100.
        gif.setDelay(1);
        gif.finish();
        return b.toByteArray();
    }

    /**
     * Same flow as saveHeartGif with encodeHeartShapeGif supplying the bytes; lastOutputPath keeps
     * the chosen path even if writing fails.
     */
    private void saveHeartShapeGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeHeartShapeGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Eleven frames from heartsh1 to heartsh11, each scaled to 500x500 and drawn over the source
     * photo.
     */
    public byte[] encodeHeartShapeGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh10)));
        Bitmap frame10 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.heartsh11)));

        // Eleven source-sized frames are alive until the encoder is done; with a 1000 by 1000
        // ARGB_8888 source that is about 44 MB.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame10);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }

    /**
     * Same flow as saveHeartGif with encodeLeafGif supplying the bytes; leaf is one of the two
     * largest effects, so this call runs longest.
     */
    private void saveLeafGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeLeafGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Twenty-one frames from leaf1 to leaf21, tied with encodeCrackGif for the largest frame count
     * in this class.
     */
    public byte[] encodeLeafGif() {

        // Every frame is built before encoding starts; with a 1000 by 1000 ARGB_8888 source the
        // twenty-one frames hold 84,000,000 bytes at once.
        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf10)));
        Bitmap frame10 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf11)));
        Bitmap frame11 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf12)));
        Bitmap frame12 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf13)));
        Bitmap frame13 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf14)));
        Bitmap frame14 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf15)));
        Bitmap frame15 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf16)));
        Bitmap frame16 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf17)));
        Bitmap frame17 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf18)));
        Bitmap frame18 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf19)));
        Bitmap frame19 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf20)));
        Bitmap frame20 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.leaf21)));


        // The frames are added in resource order leaf1 to leaf21, matching the variable numbering
        // frame to frame20.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);


        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame10);
        gif.addFrame(frame11);
        gif.addFrame(frame12);
        gif.addFrame(frame13);
        gif.addFrame(frame14);
        gif.addFrame(frame15);
        gif.addFrame(frame16);
        gif.addFrame(frame17);
        gif.addFrame(frame18);
        gif.addFrame(frame19);
        gif.addFrame(frame20);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }


    /**
     * Same flow as saveHeartGif with encodeRoseGif supplying the bytes; the save runs on the
     * worker thread while RoseSaveTask's dialog blocks the screen.
     */
    private void saveRoseGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeRoseGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Fifteen frames from rose1 to rose15, each scaled by scaleTo500 and drawn over the source
     * photo.
     */
    public byte[] encodeRoseGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose10)));
        Bitmap frame10 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose11)));
        Bitmap frame11 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose12)));
        Bitmap frame12 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose13)));
        Bitmap frame13 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose14)));
        Bitmap frame14 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rose15)));

        // About 60 MB of frames with a 1000 by 1000 ARGB_8888 source, all held until finish
        // returns.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame10);
        gif.addFrame(frame11);
        gif.addFrame(frame12);
        gif.addFrame(frame13);
        gif.addFrame(frame14);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }

    /**
     * Same flow as saveHeartGif with encodeCrackGif supplying the bytes; outputPath is assigned
     * before writing and cleared only in the catch.
     */
    private void saveCrackGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeCrackGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Twenty-one frames from crack1 to crack21, the same count as encodeLeafGif.
     */
    public byte[] encodeCrackGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack10)));
        Bitmap frame10 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack11)));
        Bitmap frame11 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack12)));
        Bitmap frame12 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack13)));
        Bitmap frame13 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack14)));
        Bitmap frame14 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack15)));
        Bitmap frame15 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack16)));
        Bitmap frame16 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack17)));
        Bitmap frame17 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack18)));
        Bitmap frame18 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack19)));
        Bitmap frame19 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack20)));
        Bitmap frame20 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.crack21)));

        // The encoder receives the frames in resource order crack1 to crack21.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame10);
        gif.addFrame(frame11);
        gif.addFrame(frame12);
        gif.addFrame(frame13);
        gif.addFrame(frame14);
        gif.addFrame(frame15);
        gif.addFrame(frame16);
        gif.addFrame(frame17);
        gif.addFrame(frame18);
        gif.addFrame(frame19);
        gif.addFrame(frame20);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }


    /**
     * Same flow as saveHeartGif with encodeSpaGif supplying the bytes.
     */
    private void saveSpaGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeSpaGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Ten frames from spa1 to spa10, each scaled to 500x500 and drawn over the source photo.
     */
    public byte[] encodeSpaGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.spa10)));

        // Ten source-sized frames are alive during encoding; with a 1000 by 1000 ARGB_8888 source
        // that is 40 MB.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }

    /**
     * Same flow as saveHeartGif with encodeRainGif supplying the bytes.
     */
    private void saveRainGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeRainGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Three frames from rain1 to rain3, the fewest of any effect here; with a 1000 by 1000
     * ARGB_8888 source the frames take 12 MB.
     */
    public byte[] encodeRainGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rain1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rain2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rain3)));


        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);

        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }

    /**
     * Same flow as saveHeartGif with encodeRlGif supplying the bytes; it serves index 9, the last
     * effect.
     */
    private void saveRlGif(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");

        lastBitmap = bitmap;

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/" + AppFolder.folderName);
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".gif";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);
        outputPath = sdCard.getAbsolutePath() + "/" + AppFolder.folderName + "/" + fileName;
        lastOutputPath = outputPath;
        try {
            FileOutputStream outStream = new FileOutputStream(outFile);
            try {

                outStream.write(encodeRlGif());
            } finally {
                outStream.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            outputPath = null;
        }

    }

    /**
     * Sixteen frames: rl1 to rl14 in order, then rl10 again for the last two, so the encoder
     * receives the rl10 image three times in total.
     */
    public byte[] encodeRlGif() {

        Bitmap frame = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl1)));
        Bitmap frame1 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl2)));
        Bitmap frame2 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl3)));
        Bitmap frame3 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl4)));
        Bitmap frame4 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl5)));
        Bitmap frame5 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl6)));
        Bitmap frame6 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl7)));
        Bitmap frame7 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl8)));
        Bitmap frame8 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl9)));
        Bitmap frame9 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));
        Bitmap frame10 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl11)));
        Bitmap frame11 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl12)));
        Bitmap frame12 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl13)));
        Bitmap frame13 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl14)));
        Bitmap frame14 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));
        Bitmap frame15 = overlayBitmaps(SplashActivity.sourceBitmap, scaleTo500(BitmapFactory.decodeResource(getResources(), R.drawable.rl10)));


        // Each of the sixteen bitmaps is a separate object even where the resource repeats, so
        // each repeat costs a full source-sized frame.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        GifEncoder gif = new GifEncoder();
        gif.start(b);


        gif.addFrame(frame);
        gif.addFrame(frame1);
        gif.addFrame(frame2);
        gif.addFrame(frame3);
        gif.addFrame(frame4);
        gif.addFrame(frame5);
        gif.addFrame(frame6);
        gif.addFrame(frame7);
        gif.addFrame(frame8);
        gif.addFrame(frame9);
        gif.addFrame(frame10);
        gif.addFrame(frame11);
        gif.addFrame(frame12);
        gif.addFrame(frame13);
        gif.addFrame(frame14);
        gif.addFrame(frame15);
        gif.setDelay(100);
        gif.finish();
        return b.toByteArray();
    }


    // Draws topImage over bottomImage on a bitmap sized like the source photo
    private Bitmap overlayBitmaps(Bitmap bottomImage, Bitmap topImage) {
        int w, h;
        Canvas canvas;
        Bitmap bmOverlay;

        // Size comes from SplashActivity.sourceBitmap, not from bottomImage; every caller passes
        // that same bitmap as bottomImage, so both agree.
        w = SplashActivity.sourceBitmap.getWidth();
        h = SplashActivity.sourceBitmap.getHeight();
        // The config is copied from the bottom image. createBitmap throws IllegalArgumentException
        // for a zero width or height, which the calling save method catches.
        bmOverlay = Bitmap.createBitmap(w, h, bottomImage.getConfig());
        canvas = new Canvas(bmOverlay);
        // Both images are drawn with an identity matrix and no paint, so both sit at the top-left
        // corner and the overlay's transparent pixels let the photo show through under default
        // alpha blending.
        canvas.drawBitmap(bottomImage, new Matrix(), null);
        canvas.drawBitmap(topImage, new Matrix(), null);
        return bmOverlay;
    }

    /**
     * Fills thumbnailIds before the adapter is built, since ThumbnailAdapter receives that list.
     */
    private void setupThumbnailList() {
        loadThumbnailIds();
        thumbnailAdapter = new ThumbnailAdapter(this, thumbnailIds);
        thumbnailList.setAdapter(thumbnailAdapter);
    }

    private Bitmap captureFrame() throws Exception {
        // The save tasks call this off the main thread: the views are drawn on the main thread,
        // and the task waits for the bitmap.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The callable calls captureFrame again. On the main thread the Looper check is false
            // and the direct path below runs, so the recursion goes only one level deep.
            FutureTask<Bitmap> onMainThread = new FutureTask<Bitmap>(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    return captureFrame();
                }
            });
            // Posts the task to the main thread, or runs it at once when already there; the worker
            // thread waits in get below.
            runOnUiThread(onMainThread);
            // get blocks until the main thread has run the task. An exception thrown there comes
            // back wrapped in ExecutionException, which the task's doInBackground catch handles.
            return onMainThread.get();
        }
        mainFrame.setDrawingCacheEnabled(true);
        // Snapshot sized to mainFrame's current layout; a frame not yet laid out has width or
        // height 0, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(
                mainFrame.getWidth(),
                mainFrame.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // draw renders the frame with its visible children, including the chosen GifImageView's
        // current frame, into the new bitmap.
        mainFrame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Starts Share_Activity with request code 3, then shows the interstitial if one has loaded;
     * every caller finishes this activity right after.
     */
    private void openShareScreen() {

        startActivityForResult(new Intent(this.getApplicationContext(), Share_Activity.class), 3);
        showAd();
    }

    /**
     * Insertion order defines the effect indices, heart at 0 through rl at 9, matching gif1 to
     * gif10 and the onClick branches. These are the same drawable ids that ItemClickListener sets
     * on the preview views.
     */
    private void loadThumbnailIds() {
        thumbnailIds = new ArrayList<Integer>();
        thumbnailIds.add(R.drawable.heartgif);
        thumbnailIds.add(R.drawable.flwerdemo3);
        thumbnailIds.add(R.drawable.butgif);
        thumbnailIds.add(R.drawable.heartshape1);
        thumbnailIds.add(R.drawable.lgif);
        thumbnailIds.add(R.drawable.rgif);
        thumbnailIds.add(R.drawable.crackgif);
        thumbnailIds.add(R.drawable.spagif);
        thumbnailIds.add(R.drawable.raingif);
        thumbnailIds.add(R.drawable.rlgif);

    }


    /**
     * For position i, sets effect i's preview drawable on its own GifImageView, shows it and sets
     * the other nine views to GONE, so one preview takes space in mainFrame. The branches are
     * separate ifs, not else-ifs, but only one can match since selectedIndex holds a single value.
     */
    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // The adapter position is the index into thumbnailIds built by
            // loadThumbnailIds.
            selectedIndex = position;

            if(selectedIndex == 0) {

                // The resource is set again on every tap, even when this preview is already
                // showing.
                heartGifView.setImageResource(R.drawable.heartgif);
                heartGifView.setVisibility(View.VISIBLE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }
            if(selectedIndex == 1) {

                // Index 1 matches the second thumbnailIds entry, so the same flwerdemo3 drawable
                // appears both in the strip and as the preview.
                flowerGifView.setImageResource(R.drawable.flwerdemo3);
                flowerGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 2) {

                butterflyGifView.setImageResource(R.drawable.butgif);
                butterflyGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 3) {

                // Index 3: the preview drawable heartshape1 matches the fourth thumbnailIds entry.
                heartShapeGifView.setImageResource(R.drawable.heartshape1);
                heartShapeGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 4) {

                leafGifView.setImageResource(R.drawable.lgif);
                leafGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 5) {

                roseGifView.setImageResource(R.drawable.rgif);
                roseGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 6) {

                // Index 6: crack preview; saving at this index runs CrackSaveTask.
                crackGifView.setImageResource(R.drawable.crackgif);
                crackGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 7) {

                spaGifView.setImageResource(R.drawable.spagif);
                spaGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 8) {

                rainGifView.setImageResource(R.drawable.raingif);
                rainGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rlGifView.setVisibility(View.GONE);

            }

            if(selectedIndex == 9) {

                // Last index. Each branch lists every other gif view; leaving one out would keep
                // an earlier overlay visible, and it would then appear in the captured snapshot.
                rlGifView.setImageResource(R.drawable.rlgif);
                rlGifView.setVisibility(View.VISIBLE);
                heartGifView.setVisibility(View.GONE);
                flowerGifView.setVisibility(View.GONE);
                butterflyGifView.setVisibility(View.GONE);
                heartShapeGifView.setVisibility(View.GONE);
                leafGifView.setVisibility(View.GONE);
                roseGifView.setVisibility(View.GONE);
                crackGifView.setVisibility(View.GONE);
                spaGifView.setVisibility(View.GONE);
                rainGifView.setVisibility(View.GONE);

            }

        }

    }


    /**
     * Flips thumbnailsVisible. From false it only makes the strip visible. From true it makes
     * detailPanel visible, slides it down over 300 ms and hides both panels when the slide ends.
     * findViews calls it once at start, with the flag false.
     */
    void toggleThumbnailPanel() {
        if (thumbnailsVisible) {
            thumbnailsVisible = false;
            detailPanel.setVisibility(View.VISIBLE);

            // The y values are offsets from the panel's own position. If bottomPanel's y is 1500
            // and detailPanel is 200 high, the offset runs from 1500 to 1700.
            TranslateAnimation downTranslater = new TranslateAnimation(0.0f, 0.0f, bottomPanel.getY(),
                    bottomPanel.getY() + detailPanel.getHeight());
            downTranslater.setDuration(300);

            // setFillAfter keeps the panel at the end offset instead of snapping back until
            // onAnimationEnd sets it to GONE.
            downTranslater.setFillAfter(true);
            detailPanel.startAnimation(downTranslater);
            downTranslater.setAnimationListener(new AnimationEndListener());
        } else {
            thumbnailsVisible = true;

            thumbnailList.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Hides both panels once the slide ends. The start and repeat callbacks are empty because the
     * slide needs no work at its start and sets no repeat.
     */
    class AnimationEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            detailPanel.setVisibility(View.GONE);
            thumbnailList.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

    }



    /**
     * Always returns 500x500 whatever the aspect ratio, so a 1000 by 500 overlay is squeezed to
     * half its width. The false filter flag picks nearest pixels without smoothing. A null input,
     * as decodeResource returns when it cannot decode, makes this call throw.
     */
    private Bitmap scaleTo500(Bitmap bitmap) {

        return Bitmap.createScaledBitmap(bitmap, 500, 500, false);

    }

    /**
     * Task for index 0. The String type parameters carry nothing: execute is called without
     * arguments and doInBackground returns null. onPreExecute runs on the main thread before the
     * worker starts.
     */
    class HeartSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the shared progressDialog field so onPostExecute can dismiss it.
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            // Not cancelable, so the back key cannot dismiss it while the GIF is built.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // captureFrame runs first and hops to the main thread for drawing; saveHeartGif
                // then composes and writes on this worker thread.
                saveHeartGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                // Covers failures from captureFrame and from the steps of saveHeartGif outside its
                // own try, such as building the path.
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // The dialog is dismissed before finish() so it is not left attached to a finishing
            // activity. The share screen opens only if the file was written; else the editor stays.
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            // Opened only after the file was written; finish then drops this editor, so going back
            // from the share screen does not return here.
            openShareScreen();
            finish();
        }
    }


    /**
     * Task for index 1; same flow as HeartSaveTask with saveFlowerGif, ten frames.
     */
    class FlowerSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // captureFrame must succeed before saveFlowerGif starts; if it throws, no file is
                // created.
                saveFlowerGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 2; same flow as HeartSaveTask with saveButterflyGif, eighteen frames.
     */
    class ButterflySaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveButterflyGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                // Nulling outputPath here makes onPostExecute show the toast and keep the editor
                // open.
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 3; same flow as HeartSaveTask with saveHeartShapeGif, eleven frames.
     */
    class HeartShapeSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveHeartShapeGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // Dismissed before the outputPath check, so the dialog closes on both success and
            // failure.
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 4; same flow as HeartSaveTask with saveLeafGif, twenty-one frames, so the
     * dialog stays up longest with this task and CrackSaveTask.
     */
    class LeafSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveLeafGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            // Null means either captureFrame or saveLeafGif failed; both report through the same
            // field.
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 5; same flow as HeartSaveTask with saveRoseGif, fifteen frames.
     */
    class RoseSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveRoseGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            // The ad, if loaded, shows over the share screen just started; finish then closes this
            // editor.
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 6; same flow as HeartSaveTask with saveCrackGif, twenty-one frames.
     */
    class CrackSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveCrackGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }


    /**
     * Task for index 7; same flow as HeartSaveTask with saveSpaGif, ten frames.
     */
    class SpaSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveSpaGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }

    /**
     * Task for index 8; same flow as HeartSaveTask with saveRainGif, three frames, the shortest
     * build.
     */
    class RainSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                saveRainGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }


    /**
     * Task for index 9; same flow as HeartSaveTask with saveRlGif, sixteen frames.
     */
    class RlSaveTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ImageEditingActivity.this);
            progressDialog.setTitle("Processing...");
            progressDialog.setMessage("Creating GIF...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The snapshot stored by saveRlGif in lastBitmap reflects the rl preview, since
                // ItemClickListener left only that view visible.
                saveRlGif(captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                outputPath = null;
            }
            return null;

        }


        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            progressDialog.dismiss();
            if (outputPath == null) {
                Toast.makeText(ImageEditingActivity.this, "Could not save the GIF", Toast.LENGTH_LONG).show();
                return;
            }
            openShareScreen();
            finish();
        }
    }



    /**
     * Builds the full-screen ad with the unit id from string resources. The listener reloads on
     * close, so after one ad is shown a fresh one can load for the next save. The opened and
     * loaded events need no handling because showAd checks isReady itself.
     */
    private FullScreenAd createInterstitialAd() {
        FullScreenAd interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setListener(new AdEventListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as the current one closes.
                loadAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Requests an ad with a default request; called from onCreate and after each close.
     */
    private void loadAd() {
        interstitialAd.load(new AdLoadRequest.Builder().build());
    }

    /**
     * Shows the ad only when one has finished loading; otherwise the share screen opens without an
     * ad, and nothing is queued for later.
     */
    private void showAd() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }


}
