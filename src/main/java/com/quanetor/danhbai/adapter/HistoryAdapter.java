/*
 * Binds a list of History records to rows of a list view. For each row, getView reuses a passed-in
 * view or inflates a new one and tags it with a holder. It then fills three labels: the game name
 * chosen from the record's game ID, the win/lose pair and the formatted time. The adapter keeps
 * the very list given to the superclass, so each call reads whatever that list holds at that
 * moment.
 */
package com.quanetor.danhbai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.object.History;
import com.quanetor.danhbai.utils.Utils;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter {
    private final Context context;
    /**
     * The same list object handed to the superclass; getView indexes it by row position and casts
     * each entry to History.
     */
    private final List items;

    public HistoryAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.items = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a fresh row is inflated and
        // gets a new holder; otherwise the holder stored in the row's tag is read back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_list_history, null);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // position must lie inside the list's range, or get throws.
        History item = (History) this.items.get(position);
        holder.game = convertView.findViewById(R.id.history_game);
        // History is keyed by the lobby's game codes: 1 Sam, 2 Tien Len, 3 Mau Binh, 4 Ba Cay.
        // A gameID outside 1..4 leaves the game label empty rather than failing.
        String name = "";
        long gameID = item.getGameID();
        if (gameID == 1) {
            name = context.getString(R.string.game_sam);
        } else if (gameID == 2) {
            name = context.getString(R.string.game_tlmn);
        } else if (gameID == 3) {
            name = context.getString(R.string.game_mau_binh);
        } else if (gameID == 4) {
            name = context.getString(R.string.game_ba_cay);
        }
        holder.game.setText(name);

        holder.win = convertView.findViewById(R.id.history_win);
        // Wins and losses share one label, e.g. win 5 and lose 3 show as "5 / 3".
        holder.win.setText(item.getWin() + " / " + item.getLose());

        holder.time = convertView.findViewById(R.id.history_time);
        // The record's time value is passed unchanged to Utils.formatTime, which produces the
        // shown string.
        holder.time.setText(Utils.formatTime(item.getTime()));

        return convertView;
    }

    /**
     * Holds the three labels of one row so they travel with the row through its tag.
     */
    public static class ViewHolder {
        public TextView game;
        public TextView win;
        public TextView time;
    }
}
