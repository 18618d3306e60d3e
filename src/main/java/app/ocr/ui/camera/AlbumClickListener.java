/*
 * Click handler that lets the user pick a stored picture. It starts the pick through the fragment
 * rather than the activity, so the result is delivered to that fragment.
 */
package app.ocr.ui.camera;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

/**
 * Opens the gallery; the picked picture comes back to the fragment's onActivityResult (request 2).
 */
public class AlbumClickListener implements View.OnClickListener {

    public final OcrDetectFragment fragment;
    public final ImageButton lightButton;

    public AlbumClickListener(OcrDetectFragment ocrDetectFragment, ImageButton lightButton) {
        this.fragment = ocrDetectFragment;
        this.lightButton = lightButton;
    }

    @Override
    public void onClick(View view) {
        // ACTION_PICK over the external images URI, narrowed to image MIME types, shows the stored
        // pictures to choose from.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 2);
    }
}
