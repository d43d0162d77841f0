// Stand-in for the support library's RecyclerView, built on android.widget.ListView: its adapter
// makes and binds view holders, which the list keeps on the row views it reuses.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // Always passes view type 0, where the library passes getItemViewType(position).
                ViewHolder holder = convertView == null ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
                // Takes over the row view's tag, which the library leaves free; an app tag set on
                // itemView is overwritten at each bind.
                holder.itemView.setTag(holder);
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** the position the holder is bound to */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
