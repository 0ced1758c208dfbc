/*
 * Feeds a RecyclerView on the debug screen with one row per network model, each row showing a
 * callback line, optional network and additional info, and a time. onCreateViewHolder inflates the
 * row layout, and the view holder looks up its four text views once. onBindViewHolder then fills
 * them from the model at the given position. getItemCount limits binding to the list's size and
 * treats a null list as empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.android.R;
import com.calldorado.ui.debug_dialog_items.DebugActivity;
import com.calldorado.ui.debug_dialog_items.model.NetworkModel;
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;

public class DebugNetworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public NetworkModelList networkModels;

    public DebugNetworkAdapter(DebugActivity debugActivity, NetworkModelList networkModels) {
        // The debug activity doubles as the context for inflating rows.
        context = debugActivity;
        this.networkModels = networkModels;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns NetworkViewHolder.
        NetworkViewHolder networkViewHolder = (NetworkViewHolder) holder;
        networkViewHolder.callbackText.setText(StringBuilderUtils.newBuilder("Callback: ").append(((NetworkModel) networkModels.get(position)).eGh()).toString());
        // A null pGh hides the info line with GONE; otherwise the line is shown with its label.
        // GDK below follows the same rule. Rows are recycled, so both branches must set
        // visibility, or a line hidden for one item would stay hidden for the next item bound to
        // that row.
        if(((NetworkModel) networkModels.get(position)).pGh() != null) {
            NetworkViewHolder.setViewVisible(networkViewHolder.infoText, true);
            networkViewHolder.infoText.setText(StringBuilderUtils.newBuilder("Network info: ").append(((NetworkModel) networkModels.get(position)).pGh()).toString());
        } else {
            NetworkViewHolder.setViewVisible(networkViewHolder.infoText, false);
        }

        if(((NetworkModel) networkModels.get(position)).GDK() != null) {
            NetworkViewHolder.setViewVisible(networkViewHolder.additionalText, true);
            networkViewHolder.additionalText.setText(StringBuilderUtils.newBuilder("Additional info: ").append(((NetworkModel) networkModels.get(position)).GDK()).toString());
        } else {
            NetworkViewHolder.setViewVisible(networkViewHolder.additionalText, false);
        }

        networkViewHolder.timestampText.setText(StringBuilderUtils.newBuilder("Time: ").append(((NetworkModel) networkModels.get(position)).IoZ()).toString());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = layoutInflater.inflate(R.layout.cdo_item_debug_network, parent, false);
        return new NetworkViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is not called and its get calls are
        // never reached.
        return networkModels == null ? 0 : networkModels.size();
    }

    public class NetworkViewHolder extends RecyclerView.ViewHolder {
        public TextView callbackText;
        public TextView infoText;
        public TextView additionalText;
        public TextView timestampText;

        public NetworkViewHolder(@NonNull View itemView) {
            super(itemView);
            callbackText = itemView.findViewById(R.id.item_debug_network_callback_tv);
            infoText = itemView.findViewById(R.id.item_debug_network_info_tv);
            additionalText = itemView.findViewById(R.id.item_debug_network_additional_tv);
            timestampText = itemView.findViewById(R.id.item_debug_network_timestamp_tv);
        }

        /**
         * A null view is ignored, which covers findViewById returning null when the layout lacks
         * the id; false uses GONE, not INVISIBLE, so the line takes no space.
         */
        public static void setViewVisible(TextView textView, boolean isVisible) {
            if(textView != null) {
                if(isVisible) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}
