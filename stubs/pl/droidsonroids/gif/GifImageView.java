/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable). The real view animates
 * through native libraries built for Android devices only, which the JVM under Robolectric cannot
 * load. This one shows its drawable as a still image, and has the constructor that layout inflation
 * calls.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
