/*
 * Supplies a horizontal strip with one ImageView per drawable id, in the order of the list it is
 * given. getItem returns the id itself, which the editor test compares with its expected
 * drawables.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One square thumbnail image per drawable id, in the order of the list.
 */
public class ThumbnailAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public ThumbnailAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView; anything else is replaced, so the
        // cast cannot fail.
        ImageView thumbnail = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 72 dp converted to pixels and truncated: 144 at density 2.0, 108 at 1.5.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        thumbnail.setLayoutParams(new Gallery.LayoutParams(size, size));
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbnail.setImageResource(drawableIds.get(position));
        return thumbnail;
    }
}
