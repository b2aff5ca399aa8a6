/*
 * Shows an image loaded from a file path passed in the launching intent, with a back button wired
 * to a shared back-press listener.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import mobi.welvoria.apps.android.shsmy.phone.R;

public class IDPhotoActivity extends BaseActivity{

    private ImageView photoView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idphoto);
        backButton = (ImageView) findViewById(R.id.btn_view_back);
        photoView  = (ImageView)findViewById(R.id.imgPhoto4IDPhoto);

        Intent intentGet=this.getIntent();
        if(intentGet!=null) {
            // Without an imgPath extra the view keeps what the layout defines. If the file cannot
            // be decoded, createFromPath returns null and the view is cleared.
            if(intentGet.getStringExtra("imgPath")!=null) {
                Drawable drawable = Drawable.createFromPath(intentGet.getStringExtra("imgPath"));
                photoView.setImageDrawable(drawable);
            }
        }

        backButton.setOnClickListener(new BackPressedClickListener(this));
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
}
