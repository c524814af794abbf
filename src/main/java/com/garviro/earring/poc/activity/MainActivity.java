/*
 * Starts the earring try-on flow: tapping the try-on button asks for storage and camera access and
 * opens the AR screen through EarringNavigator once both are held. The request goes through
 * PermissionUtils with code PERMISSIONS_REQUEST_AR. Its isAlreadyGranted and BeforeMarshmallow
 * callbacks navigate at once, and its onError shows the message as a long toast. When the system
 * dialog answers instead, onRequestPermissionsResult receives the same code and either navigates
 * or shows a short toast asking for the permissions.
 */
package com.garviro.earring.poc.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garviro.earring.poc.R;
import com.garviro.earring.poc.others.EarringNavigator;
import com.garviro.earring.poc.utils.PermissionErrorListener;
import com.garviro.earring.poc.utils.PermissionUtils;
import com.garviro.earring.poc.utils.ViewUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * Ties the request made in requestPermissionForTakePicture to onRequestPermissionsResult;
     * results that arrive with any other code are ignored there.
     */
    public static final int PERMISSIONS_REQUEST_AR = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();
    }

    private void init() {
        handleUI();
    }

    private void handleUI() {
        ((Button) findViewById(R.id.btn_try_on)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.disableClickEvent(view, ViewUtils.ENABLE_CLICK_TIMING);
                requestPermissionForTakePicture();
            }
        });
    }

    public void requestPermissionForTakePicture() {

        String permissionArray[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Display names in the same order as permissionArray, so index i of both arrays refers to
        // the same permission.
        String permissionName[] = {"Write External Storage", "Camera"};

        PermissionUtils.getInstance().needPermission(this, permissionArray, PERMISSIONS_REQUEST_AR, permissionName, new PermissionErrorListener() {
            @Override
            public void isAlreadyGranted() {
                EarringNavigator.NavigateToEarringAR(MainActivity.this);
            }

            @Override
            public void BeforeMarshmallow() {
                EarringNavigator.NavigateToEarringAR(MainActivity.this);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(MainActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_AR) {
            // A one-element result also counts as granted.
            // Any other length, including the empty array of a cancelled request, shows the toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                EarringNavigator.NavigateToEarringAR(MainActivity.this);
            } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EarringNavigator.NavigateToEarringAR(MainActivity.this);
            } else {
                // Also reached when exactly one of two results is denied, e.g. {GRANTED, DENIED};
                // the activity stays where it is and the user must tap the button again.
                Toast.makeText(this, "Please give permissions to move forward!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
