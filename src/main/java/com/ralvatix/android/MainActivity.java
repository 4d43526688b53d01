/*
 * Runs the main screen of an OpenVPN client and reads the chosen server from the static ServerData
 * fields. In onCreate it hides the navigation bar and asks for VPN consent. When a country has
 * been chosen, it also loads that server's .ovpn asset into config. The connect button either
 * stops the tunnel or starts it with config and the stored credentials, depending on vpnStart.
 * Local "connectionState" broadcasts are the only thing that set vpnStart, the status label, the
 * icon and the traffic counters. The screen also opens the server picker and a rating dialog.
 */
package com.ralvatix.android;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.button.MaterialButton;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNThread;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity {
    ImageView _connect_img, _contry_flag;
    TextView _dowmload_text, _upload_text, _connect_text, _contry_text;
    /**
     * Holds the whole text of the selected .ovpn asset, with a "\n" after every line. It stays
     * empty until onCreate reads the asset and is passed unchanged to OpenVpnApi.startVpn.
     */
    public String config = "";
    /**
     * Becomes true only on a "CONNECTED" state and false only on "DISCONNECTED"; other states
     * leave it as it is. ConnectBtn reads it to choose between stopping and starting.
     */
    public boolean vpnStart ;
    /**
     * Created in onCreate, so getInternetStatus can only be used after onCreate has run.
     */
    private CheckInternetConnection connection;
    private OpenVPNThread vpnThread = new OpenVPNThread();
    /**
     * The last star value from the rating dialog, cut to a whole number (3.5 stars is stored as
     * 3). The submit button reads it.
     */
    int rating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Lets the layout draw under the system bars, which the hidden navigation bar needs.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, decorView);
        // Configure the behavior of the hidden system bars.
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        );

        _connect_text = findViewById(R.id.connect_text);
        _contry_text = findViewById(R.id.contry_text);
        _dowmload_text = findViewById(R.id.dowmload_text);
        _upload_text = findViewById(R.id.upload_text);
        _connect_img = findViewById(R.id.connectImg);
        _contry_flag = findViewById(R.id.contry_flag);
        // Only local broadcasts with the action "connectionState" reach setStatus and
        // updateConnectionStatus.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        connection = new CheckInternetConnection();

        // prepare returns null when the app already has VPN consent. Otherwise the returned intent
        // opens the system consent dialog under request code 1. Its result is not acted on, so
        // ConnectBtn checks consent again on each tap.
        Intent vpnIntent = VpnService.prepare(this);
        Log.v("CHECKSTATE","start");
        if (vpnIntent != null)
            startActivityForResult(vpnIntent, 1);

        // When a country is set, the country label, the flag and the config text all come from the
        // current ServerData values.
        if (ServerData._contryName != "Selete contry") {
            _contry_text.setText(ServerData._contryName);
            _contry_flag.setImageResource(ServerData._flag_contry);
            // try-with-resources closes the reader chain. Any read error is swallowed, leaving
            // config with the lines read so far, which may be none.
            try (InputStream conf = getAssets().open(ServerData._OvpnFilename);
                 InputStreamReader isr = new InputStreamReader(conf);
                 BufferedReader br = new BufferedReader(isr)) {
                String line;

                while (true) {
                    line = br.readLine();
                    if (line == null) break;
                    // readLine strips line endings, so "\n" is added back. For example, lines
                    // "client" and "dev tun" give "client\ndev tun\n".
                    config += line + "\n";
                }
            } catch (Exception ignored) {
            }
        }
}
    /**
     * Shows only a toast while no country is chosen. When vpnStart is true it stops the tunnel.
     * Otherwise it starts the tunnel, but only if the connectivity check passes and VPN consent is
     * already held.
     */
    public void ConnectBtn(View view) {

            if(ServerData._contryName == "Selete contry"){
                showToast("please selete your contry");
            }else{
                if (vpnStart) {
                    // vpnStart is not cleared here; it turns false only when a "DISCONNECTED"
                    // broadcast comes back.
                    OpenVPNThread.stop();

                } else if (getInternetStatus()) {

                    // If consent is missing, this tap only shows the consent dialog and the tunnel
                    // is not started.
                    Intent intent = VpnService.prepare(this);

                    if (intent != null) {
                        startActivityForResult(intent, 1);
                    }
                    else {
                        // Shown before any broadcast arrives; setStatus overwrites it with the
                        // next reported state, and a failed start with the disconnected look.
                        _connect_text.setText("Connecting...");
                        startVpn();
                    };//have already permission

                } else {
                    showToast("you have no internet connection !!");
                }
            }
    }
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands config, the selected country name and the ServerData user id and password to
     * OpenVpnApi. A RemoteException gives a toast and the disconnected label and icon, with
     * vpnStart left as it was.
     */
    protected void startVpn() {
        try {

            OpenVpnApi.startVpn(this,config,ServerData._contryName,ServerData._userId,ServerData._password);

        } catch (RemoteException e) {
            e.printStackTrace();
            Toast.makeText(this, "NO NETWORK", Toast.LENGTH_SHORT).show();

            _connect_text.setText("Disconnect");
            _connect_img.setBackgroundResource(R.drawable.ic_disconnect);
        }
    }

    /**
     * Puts the byteIn and byteOut strings in the download and upload fields as received. Each
     * stats broadcast also runs the connectivity check and stops the tunnel when it fails.
     */
    public void updateConnectionStatus(String duration, String byteIn, String byteOut) {

        _dowmload_text.setText(byteIn);
        _upload_text.setText(byteOut);
        if(!getInternetStatus()){
            OpenVPNThread.stop();
        }
    }

    /**
     * Handles state and counters in separate try blocks, so a failure in one still lets the other
     * run.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                setStatus(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String duration = intent.getStringExtra("duration");
                intent.getStringExtra("lastPacketReceive");
                String byteIn = intent.getStringExtra("byteIn");
                String byteOut = intent.getStringExtra("byteOut");

                // Missing extras fall back to defaults. For example, an intent carrying only
                // "state" shows "0 Mbp/s" for both counters.
                if (duration == null) duration = "00:00:00";
                if (byteIn == null) byteIn = "0 Mbp/s";
                if (byteOut == null) byteOut = "0 Mbp/s";
                updateConnectionStatus(duration, byteIn, byteOut);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Ignores null and unknown states. Only "DISCONNECTED" and "CONNECTED" change vpnStart and the
     * icon; the other four states just show their own name as the label.
     */
    public void setStatus(String connectionState) {
        if(connectionState!= null)
            switch (connectionState) {
                case "DISCONNECTED":
                    vpnStart = false;
                    _connect_text.setText("Disconnect");
                    _connect_img.setImageResource(R.drawable.ic_disconnect);
                    break;
                case "CONNECTED":
                    vpnStart = true;
                    _connect_text.setText("Connected");
                    _connect_img.setImageResource(R.drawable.ic_connected);
                    break;
                case "WAIT":
                    _connect_text.setText("WAIT");
                    break;
                case "AUTH":
                    _connect_text.setText("AUTH");
                    break;
                case "RECONNECTING":
                    _connect_text.setText("RECONNECTING");
                    break;
                case "NONETWORK":
                    _connect_text.setText("NONETWORK");
                    break;
            }
    }
    /**
     * Returns whatever CheckInternetConnection.netCheck reports for this context.
     */
    public boolean getInternetStatus() {
        return connection.netCheck(this);
    }

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data)
{
    super.onActivityResult(requestCode,resultCode, data);
}

    /**
     * Registers the receiver again after onPause removed it, so updates arrive only while the
     * screen is in front. States sent while paused are lost, and the label may stay stale until
     * the next broadcast.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    /**
     * Finishing here means any later MainActivity is a new instance, and its onCreate reads
     * ServerData again.
     */
    public void SeleteServer(View view) {
        startActivity(new Intent(this, server.class));
        finish();
    }

    /**
     * Builds a new rating dialog on every call. The submit button appears only after the first
     * rating change.
     */
    public void star(View view) {

        Dialog customdialouge = new Dialog(this);
        customdialouge.setContentView(R.layout.rating_dialouge);
        // A transparent window background lets the dialog layout's own background show.
        customdialouge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RatingBar ratingBar = customdialouge.findViewById(R.id.ratting_bar);
        MaterialButton submitbtn = customdialouge.findViewById(R.id.submit_button);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                submitbtn.setVisibility(View.VISIBLE);
                // The parameter named rating hides the field, so MainActivity.this is needed to
                // store into the field.
                MainActivity.this.rating = (int) rating;
            }
        });
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 4.5 stars becomes 4 and opens the store page for this package. 3.5 stars becomes
                // 3 and shows a toast, then closes the dialog.
                if(rating>=4){
                    String appPackageName = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

                }else{
                    Toast.makeText(MainActivity.this, "We solve our Problems soon", Toast.LENGTH_SHORT).show();
                    customdialouge.dismiss();

                }

            }
        });
        customdialouge.show();
    }
}
