/*
 * Binds two parallel arrays to rows inflated from hub_crop_item: position i shows icons[i] as an
 * image resource and titles[i] as text. The item count comes from titles alone, so icons needs at
 * least as many entries.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * WelcomeScreen's horizontal crop strip: the icon and the title at each position.
 */
public class CropListNewAdapter extends RecyclerView.Adapter<CropListNewAdapter.ViewHolder> {
    Context context;
    int[] icons;
    String[] titles;

    public CropListNewAdapter(Context context, int[] icons, String[] titles) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.hub_crop_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        // A titles array longer than icons makes binding throw ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        /**
         * Views are looked up once per inflated row, so rebinding does not search the layout
         * again.
         */
        ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.hub_crop_icon);
            title = v.findViewById(R.id.hub_crop_title);
        }
    }
}
