/*
 * Shows the activity_show_image layout for the screen that Router opens. onCreate only sets the
 * layout, so the intent's ARG_IMAGE_URI extra is not read here.
 */
package com.garviro.tryon;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowImageActivity extends AppCompatActivity {

    public static final String ARG_ACTION_RETAKE = "arg_action_retake";

    /**
     * A caller can compare resultCode in onActivityResult against 301 to pick out a retake result.
     */
    public static final int RESULT_CODE_ACTION_RETAKE = 301;

    private final int PERMISSIONS_REQUEST_SAVE_IMAGE = 105;
    private final int PERMISSIONS_REQUEST_SHARE_IMAGE = 106;

    private ImageView imageView;
    private Button btnSave;
    private Button btnShare;
    private Button btnRetake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
    }
}
