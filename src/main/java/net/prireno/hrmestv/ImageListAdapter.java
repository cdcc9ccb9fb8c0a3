/*
 * Adapter for a grid of chosen image URIs, shown as at most 10 cells. While fewer than 10 images
 * are held, a trailing add-photo cell sits at index size(). All other cells map directly to list
 * indices.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ImageListAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    public int size() {
        return this.imageUrls.size();
    }

    public void setImageAt(int position, String url) {
        // Positions past the list, which include the add cell, and null URLs are ignored.
        if ((position < this.imageUrls.size()) && (url != null)) {
            this.imageUrls.set(position, url);
            notifyDataSetChanged();
        }
    }

    public void addImageUrl(String url) {
        // Null or empty URLs are skipped, but listeners are still notified either way.
        if (!StringUtils.isEmpty(url))
            this.imageUrls.add(url);
        notifyDataSetChanged();
    }

    public boolean isAddPosition(int position) {
        // True for the add cell. With 3 images the count is 4, so position 3 qualifies. With 10
        // images, position 9 does not qualify because it holds an image.
        return (this.imageUrls.size() != 10 || position != getCount() - 1) && position >= getCount() - 1;
    }

    public void removeImageAt(int position) {
        if (position < this.imageUrls.size()) {
            this.imageUrls.remove(position);
            notifyDataSetChanged();
        }
    }

    // One extra cell for the add button until 10 images are chosen.
    @Override
    public int getCount() {
        // Example: 5 images give 6 cells, and 10 or more images give exactly 10.
        return this.imageUrls.size() < 10 ? this.imageUrls.size() + 1 : 10;
    }

    @Override
    public Object getItem(int position) {
        // Callers must not pass the add cell's position, because it has no list entry.
        return this.imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_ugc_edit_image, parent, false);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.image_ugc);
        // The check also tests the size, because with 10 images the last position holds a real
        // image rather than the add button.
        if ((position == getCount() - 1) && (this.imageUrls.size() != 10)) {
            imageView.setImageResource(R.drawable.ic_add_photos);
            convertView.findViewById(R.id.image_ic_text).setVisibility(View.GONE);
            return convertView;
        }
        if (this.imageUrls.get(position) != null) {
            imageView.setImageURI(Uri.parse(this.imageUrls.get(position)));
            convertView.findViewById(R.id.image_ic_text).setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
