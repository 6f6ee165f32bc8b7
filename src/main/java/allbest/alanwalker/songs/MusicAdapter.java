/*
 * Shows a list of Music items in a RecyclerView, each row giving a name and an artist. Row taps go
 * back through the ClickListener passed to the constructor. A tap on the lyrics area sends event
 * type 0 and a tap on the card sends 1, each with the row position, and the listener decides what
 * to do. swap replaces the list contents in place and redraws.
 */
package allbest.alanwalker.songs;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> implements View.OnClickListener {
    Context context;
    View view;
    MusicAdapter.ViewHolder viewHolder;
    String button_text;
    List<Music> musicArrayList;

    MusicAdapter.ClickListener clickListener;
    /**
     * event_type tells which part of the row was tapped: 0 for the lyrics area, 1 for the card.
     * position indexes musicArrayList.
     */
    public interface ClickListener {
        void onClick(View view, int event_type, int position);
    }

    public MusicAdapter(Context context, List<Music> musicArrayList, String button_text, final ClickListener clickListener) {
        // The list is kept by reference, so swap later clears and refills the caller's own list.
        this.musicArrayList = musicArrayList;
        this.context = context;
        this.clickListener = clickListener;

    }

    @Override
    public MusicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(context).inflate(R.layout.music_list_layout, parent, false);
        viewHolder = new MusicAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MusicAdapter.ViewHolder holder, final int position) {
        holder.name.setText(musicArrayList.get(position).getName());
        holder.artist.setText(musicArrayList.get(position).getArtist());

        // A new listener is set on each bind and replaces the one from the row's earlier use. A
        // holder first bound at position 2 and later rebound at 7 therefore reports 7.
        holder.lyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, 0, position);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view, 1, position);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getItemCount() {
        return musicArrayList.size();
    }

    /**
     * Caches the row's name, artist, lyrics area and card views, found once by id when the row is
     * inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView artist;
        public RelativeLayout lyrics;
        public CardView cardView;


        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.music_name);
            artist = view.findViewById(R.id.artist);
            lyrics = view.findViewById(R.id.lyrics_layout);
            cardView = view.findViewById(R.id.card_view);
        }
    }

    public void swap(List<Music> list) {
        // A null or empty list is ignored and the current rows stay, so this never empties the
        // adapter.
        if (list == null || list.size() == 0) {

        } else {
            if (this.musicArrayList != null && this.musicArrayList.size() > 0) {
                this.musicArrayList.clear();
            }
            this.musicArrayList.addAll(list);
            // All contents changed, so every row is rebound and its click listeners are set again.
            notifyDataSetChanged();
        }
    }
}
