/*
 * Holds the swatch and add button image views of one custom color item; the adapter shows one of
 * them and hides the other.
 */
package app.border.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.edgeround.notification.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomColorViewHolder extends RecyclerView.ViewHolder {
   public ImageView addButton;
   public ImageView colorView;

   public CustomColorViewHolder(View itemView) {
      super(itemView);
      // Each lookup throws during construction if the inflated layout lacks that id, including
      // itemLayID, whose view is only checked, not kept.
      View found = itemView.findViewById(R.id.itemCustomColorID);
      Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.itemCustomColorID)");
      this.colorView = (ImageView)found;
      found = itemView.findViewById(R.id.addNewColorID);
      Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.addNewColorID)");
      this.addButton = (ImageView)found;
      found = itemView.findViewById(R.id.itemLayID);
      Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.itemLayID)");
      ConstraintLayout itemLayout = (ConstraintLayout)found;
   }
}
