/*
 * Shows categories as rows with a title and a selection indicator, and at most one row, the one at
 * selectedPosition, shows the indicator. Binding reads each entry's name and compares the row's
 * position with selectedPosition. A tap reports the position to the listener, moves the selection
 * there and rebinds every row.
 */
package videomedia.photovideomaker.Utils.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ApiParamHelper;
import unnamed.ViewInflater;

import videomedia.photovideomaker.Utils.CatListModel;

public class Cat_List_Adapter extends RecyclerView.Adapter {
    /**
     * Starts at 0 by Java default, so the first row shows the indicator before any tap.
     */
    public int selectedPosition;
    public Activity context;
    /**
     * Raw list: each entry is cast to CatListModel when bound, so an entry of any other type fails
     * there.
     */
    public ArrayList items;
    public onclickinter listener;

    public Cat_List_Adapter(Activity activity, ArrayList<CatListModel> arrayList, onclickinter onclickinterVar) {
        this.context = activity;
        this.items = arrayList;
        this.listener = onclickinterVar;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vieHolder, final int startPos) {
        ViewHolder viewHolder = (ViewHolder) vieHolder;
        viewHolder.title.setText(ApiParamHelper.stringBuilder("").append(((CatListModel) this.items.get(startPos)).name).toString());
        if (this.selectedPosition == startPos) {
            // Visibility 0 is VISIBLE and 8 is GONE, so unselected rows give up the indicator's
            // space.
            viewHolder.indicator.setVisibility(0);
        } else {
            viewHolder.indicator.setVisibility(8);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Cat_List_Adapter.this.listener.onclick(startPos);
                // The full rebind runs after the listener returns, so the old row hides its
                // indicator and this one shows it; e.g. tapping row 3 while row 0 is selected sets
                // selectedPosition to 3.
                Cat_List_Adapter.this.selectedPosition = startPos;
                Cat_List_Adapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, 2131558510, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface onclickinter {
        void onclick(int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout indicator;

        public ViewHolder(final View view) {
            super(view);
            this.title = view.findViewById(2131362186);
            this.indicator  = view.findViewById(2131362937);
        }
    }
}
