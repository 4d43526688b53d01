/*
 * Runs a launch screen that reads the "Admob" node of the Firebase Realtime Database once. It
 * writes that node's UserID and password children into the "Server" shared preferences, then opens
 * MainActivity and finishes. inAppUpdate asks Google Play for an immediate update and starts the
 * update flow under UPDATE_CODE, or goes straight to Home when none is offered. A separate
 * listener shows a reload snackbar once an update has downloaded, and onActivityResult sends the
 * update flow's result to a toast or to Home.
 */
package com.ralvatix.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {
    /**
     * Links startUpdateFlowForResult to onActivityResult; the two must use the same value.
     */
    private final int UPDATE_CODE = 28;
    private AppUpdateManager appUpdateManager;
    DatabaseReference admobRef;
    String userid, pas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window =getWindow();
        // Fullscreen hides the status bar for this window only.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        getSupportActionBar().hide();

        CallFirebaseData();



    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void inAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(SplashScreen.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashScreen.this, UPDATE_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                } else { Home();}
            }
        });
        appUpdateManager.registerListener(listener);
    }

    /**
     * Reacts only to DOWNLOADED and ignores every other install status.
     */
    InstallStateUpdatedListener listener = (InstallState installState) -> {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            popUp();
        }
    };
    private void popUp() {

        // An indefinite snackbar stays until its action is tapped. "Reload" calls completeUpdate
        // to install the downloaded update.
        Snackbar sn=Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE).setAction("Reload",view-> {appUpdateManager.completeUpdate();})
                .setTextColor(Color.parseColor("#FF0000"));
        sn.show();

    }

    void CallFirebaseData() {
        admobRef = FirebaseDatabase.getInstance().getReference().child("Admob");
        // A value listener fires again on every later change of the node, so it removes itself on
        // its first answer; Home runs once.
        admobRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                admobRef.removeEventListener(this);
                // Both "UserID" and "password" children must be present, because toString is
                // called directly on each value.
                userid = dataSnapshot.child("UserID").getValue().toString();
                pas = dataSnapshot.child("password").getValue().toString();
                SharedPreferences pref = getSharedPreferences("Server", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // clear removes every earlier key in "Server", so only these two remain. apply
                // writes in the background.
                editor.clear(); // remove data
                editor.putString("userId",userid);
                editor.putString("password",pas);
                editor.apply();
                Home();



            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


                showToast("you have no internet connection !!");
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode, data);
        // For the update request, RESULT_OK shows "Downloading...", RESULT_CANCELED goes to Home,
        // and any other code shows "Download Canceled.". For example, a user who backs out of the
        // update flow reaches MainActivity.
        if (requestCode == UPDATE_CODE)
        {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Downloading...", Toast.LENGTH_LONG).show();
            }
            else if (resultCode != RESULT_CANCELED) {
                Toast.makeText(this, "Download Canceled.", Toast.LENGTH_LONG).show();
            }

            else
                Home();
        }
    }
    /**
     * Finishing the splash screen keeps Back in MainActivity from returning to it.
     */
    void Home(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
