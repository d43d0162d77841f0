/*
 * Drives the menu list. Row i shows titles[i] with the drawable resource icons[i], and a tap opens
 * the screen fixed for that position. The row count comes from titles, while the tap target
 * depends only on the position, so list order alone decides where each row leads. Each holder gets
 * its click listener once, and the listener reads the position when the tap happens.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bengali.job.news.R;
import com.bengali.jobnews.AgeCal.age_calculator;
import com.bengali.jobnews.ApplicationSetting;
import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;
import com.bengali.jobnews.OnlineListView.JobNewsPage;
import com.bengali.jobnews.OnlineListView.MockTestPage;
import com.bengali.jobnews.OnlineListView.SuggestionPage;
import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Row captions; the size of this list is the row count.
     */
    public List<String> titles;
    /**
     * Drawable resource ids matched to titles by index. This list needs at least as many entries
     * as titles, or binding a later row throws IndexOutOfBoundsException.
     */
    public List<Integer> icons;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    public LayoutInflater inflater;

    // data is passed into the constructor
    public MenuAdapter(Context context, List<String> titles, List<Integer> icons) {
        this.titles = titles;
        this.icons = icons;
        this.inflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same list_item layout as the feed rows; only its title and image views are
        // filled here.
        View view = inflater.inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
        // The Integer is unboxed for setImageResource, so a null entry throws
        // NullPointerException.
        holder.iconView.setImageResource(icons.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts titles only; any icons beyond that length are never shown.
        return titles.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView titleView;
        public ImageView iconView;

        public ViewHolder(View view) {
            super(view);
            // The adapter keeps no Context, so the holder uses the context its view was inflated
            // with to start activities.
            final Context context = view.getContext();
            this.titleView = (TextView) view.findViewById(R.id.ltitle);
            this.iconView = (ImageView) view.findViewById(R.id.limageview);


            // Set in the holder rather than on each bind; because it reads the position at tap
            // time, a recycled holder still opens the page for the row it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // each numbered case below replaces this; any other value starts nothing
                    Intent intent = new Intent();
                    // opens the page belonging to the clicked menu row
                    switch(getAdapterPosition()){
                        // Positions 0 to 6 map to seven fixed screens; e.g. tapping the third row
                        // (position 2) opens CurrentAffairsPage whatever its title says.
                        case 0:
                            intent = new Intent(context, JobNewsPage.class);
                            break;
                        case 1:
                            intent = new Intent(context, SuggestionPdfPage.class);
                            break;
                        case 2:
                            intent = new Intent(context, CurrentAffairsPage.class);
                            break;
                        case 3:
                            intent = new Intent(context, MockTestPage.class);
                            break;
                        case 4:
                            intent = new Intent(context, SuggestionPage.class);
                            break;
                        case 5:
                            intent = new Intent(context, age_calculator.class);
                            break;
                        case 6:
                            intent = new Intent(context, ApplicationSetting.class);
                            break;
                        // Catches RecyclerView.NO_POSITION (-1), which is returned when the holder
                        // has no current position, and any row past position 6, so those taps
                        // start nothing.
                        default:
                            return;
                    }
                    context.startActivity(intent);
                }
            });
        }

    }

}
