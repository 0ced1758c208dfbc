package videomedia.photovideomaker.Utils.material.Filter;

import android.view.View;

/**
 * Forwards a status label click to the card, so both go through the same unlock or open handling.
 */
class MaterialFilterPackAdapter$1 implements View.OnClickListener {
    public final MaterialFilterPackAdapter.ViewHolder viewHolder;

    public MaterialFilterPackAdapter$1(MaterialFilterPackAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // performClick runs the card's click listener as set at the last bind.
        this.viewHolder.cardView.performClick();
    }
}
