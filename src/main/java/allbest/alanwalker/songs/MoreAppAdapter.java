/*
 * Feeds a RecyclerView from a list of MoreApp entries. Each row inflates more_app_layout and gets
 * the app's name as text and its image URL loaded into the logo. The adapter holds the caller's
 * list by reference, so swap clears and refills that same list before redrawing.
 */
package allbest.alanwalker.songs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> implements View.OnClickListener {
    Context context;
    View view;
    MoreAppAdapter.ViewHolder viewHolder;

    List<MoreApp> moreApps;

    public MoreAppAdapter(Context context, List<MoreApp> moreApps) {
        this.moreApps = moreApps;
        this.context = context;
    }

    @Override
    public MoreAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.more_app_layout, parent, false);
        viewHolder = new MoreAppAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.ViewHolder holder, int position) {
        holder.appName.setText(moreApps.get(position).getAppName());
        // Glide loads the image off the main thread into the logo view; thumbnail(0.5f) first
        // shows a copy at half the target size until the full image arrives.
        Glide.with(context).load(moreApps.get(position).getImgUrl()).thumbnail(0.5f).into(holder.appLogo);

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getItemCount() {
        return moreApps.size();
    }

    /**
     * Looks up the name and logo views by id once per inflated row, so binding a recycled row does
     * not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView appName;
        public ImageView appLogo;


        public ViewHolder(View view) {
            super(view);


            appName = view.findViewById(R.id.appname);
            appLogo = view.findViewById(R.id.applogo);

        }
    }

    public void swap(List<MoreApp> list) {
        // A null or empty list is ignored and the current rows stay, so swap can never empty the
        // adapter.
        if (list == null || list.size() == 0) {

        } else {
            if (this.moreApps != null && this.moreApps.size() > 0) {
                this.moreApps.clear();
            }
            this.moreApps.addAll(list);
            // The whole contents were replaced, so every row is redrawn.
            notifyDataSetChanged();
        }
    }

}
