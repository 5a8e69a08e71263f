package com.cardinalcommerce.shared.cs.userinterfaces.uielements;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for the Cardinal 3-D Secure SDK's image view: a plain ImageView. */
public class CCAImageView extends ImageView {
    public CCAImageView(Context context) {
        super(context);
    }

    public void setCCAImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
