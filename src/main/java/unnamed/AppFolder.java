package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The folder under external storage where the app writes its GIFs.
 */
public class AppFolder {

    public static String folderName = "PhotoAnimationEffect";

    /**
     * Makes the folder of that name under external storage, if it is not there yet.
     */
    public static void prepare(String name) {
        new File(Environment.getExternalStorageDirectory(), name).mkdirs();
    }
}
