/*
 * Bare RecyclerView holder for one item view. The protected constructor limits creation to this
 * package and to subclasses.
 */
package videomedia.photovideomaker.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyClerAdsHolder extends RecyclerView.ViewHolder {

    protected RecyClerAdsHolder(View itemView) {
        super(itemView);
    }
}
