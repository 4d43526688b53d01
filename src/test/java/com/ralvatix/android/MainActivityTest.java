/*
 * Robolectric tests that drive MainActivity through its views and check what it shows and starts.
 * The chosen server lives in static ServerData fields that every activity reads, so the @Before
 * method resets them for each test, and a test that changes them must reopen the activity for the
 * change to take effect. The helpers build the activity, read view text and drawable resource ids,
 * click the connect image, drop the network and send local broadcasts. Tunnel states arrive as
 * local broadcasts queued on the main looper, so a test idles that looper before checking their
 * effect.
 */
package com.ralvatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void chooseServerAndGrantVpn() {
        ServerData._contryName = "SE-Stockholm";
        ServerData._OvpnFilename = "SE-Stockholm-UDP.ovpn";
        ServerData._flag_contry = R.drawable.se_flag;
        // A null prepare result tells the activity that VPN permission is already granted, so
        // connect goes straight to starting the tunnel.
        ShadowVpnService.setPrepareResult(null);
    }

    private void open() {
        // setup() runs the whole create-to-resume lifecycle, so anything read in those callbacks
        // reflects ServerData as it stands now.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Gives the drawable resource id the image was inflated from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void connect() {
        main.findViewById(R.id.connectImg).performClick();
    }

    private void loseNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, CheckInternetConnection.netCheck returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        // LocalBroadcastManager delivers through a main-looper handler, so receivers run only once
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsTheChosenServerAndReadsItsConfig() {
        open();
        assertEquals("SE-Stockholm", text(R.id.contry_text));
        assertEquals(R.drawable.se_flag, image(R.id.contry_flag));
        // The exact string pins the whole config read for the chosen server, line breaks included.
        assertEquals("client\ndev tun\nproto udp\nremote 127.0.0.1 1194\n", main.config);
    }

    @Test
    public void connectThenDisconnect() {
        open();
        connect();
        // Checked before idling: the CONNECTED report is still queued, so only the immediate state
        // shows.
        assertEquals("Connecting...", text(R.id.connect_text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connected", text(R.id.connect_text));
        assertEquals(R.drawable.ic_connected, image(R.id.connectImg));
        assertTrue(main.vpnStart);

        // A second click while vpnStart is true is expected to tear the tunnel down rather than
        // start another.
        connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Disconnect", text(R.id.connect_text));
        assertEquals(R.drawable.ic_disconnect, image(R.id.connectImg));
        assertFalse(main.vpnStart);
    }

    @Test
    public void connectRefusals() {
        // "Selete contry" is the name used when no server is chosen; with it the config stays
        // empty and connect is refused.
        ServerData._contryName = "Selete contry";
        open();
        assertEquals("", main.config);
        connect();
        assertEquals("please selete your contry", ShadowToast.getTextOfLatestToast());

        ServerData._contryName = "SE-Stockholm";
        open();
        // A config with no "remote " line makes OpenVpnApi.startVpn throw RemoteException; the
        // test expects a "NO NETWORK" toast and the disconnected state.
        main.config = "client\ndev tun\n";
        connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NO NETWORK", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnect", text(R.id.connect_text));
        assertFalse(main.vpnStart);

        // Without a network, the click is expected to stop at the internet check before any start.
        loseNetwork();
        connect();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectAsksForTheVpnPermissionWhenMissing() {
        // A non-null prepare result means permission is missing, so the activity is expected to
        // start this intent and wait.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        open();
        // Drops any start made during setup, so the next read returns the one caused by the click.
        shadowOf(main).getNextStartedActivity();
        connect();
        assertEquals("android.net.vpn.PREPARE", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        // No permission result is ever delivered, so the tunnel must not count as started.
        assertFalse(main.vpnStart);
    }

    @Test
    public void statusBroadcastsShowStateAndTrafficAndStopTheTunnelWithoutInternet() {
        open();
        // Byte counts are shown exactly as the extras give them.
        broadcast(new Intent("connectionState").putExtra("state", "WAIT")
                .putExtra("byteIn", "1.5 MB").putExtra("byteOut", "0.3 MB"));
        assertEquals("WAIT", text(R.id.connect_text));
        assertEquals("1.5 MB", text(R.id.dowmload_text));
        assertEquals("0.3 MB", text(R.id.upload_text));

        // With no byte extras, download is expected to fall back to "0 Mbp/s".
        broadcast(new Intent("connectionState").putExtra("state", "AUTH"));
        assertEquals("AUTH", text(R.id.connect_text));
        assertEquals("0 Mbp/s", text(R.id.dowmload_text));

        connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.vpnStart);
        loseNetwork();
        // A broadcast with no state, received while the network is gone, is expected to stop a
        // running tunnel.
        broadcast(new Intent("connectionState").putExtra("byteIn", "2 MB"));
        assertEquals("Disconnect", text(R.id.connect_text));
        assertFalse(main.vpnStart);
    }

    /**
     * Opens the rating dialog, sets the given stars and presses submit. It relies on the rate
     * control being the last child of the screen layout that holds connect_text. Submit stays
     * hidden until a rating is set.
     */
    private Dialog rate(float stars) {
        open();
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.connect_text).getParent();
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.submit_button);
        assertEquals(View.GONE, submit.getVisibility());
        ((RatingBar) dialog.findViewById(R.id.ratting_bar)).setRating(stars);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        return dialog;
    }

    @Test
    public void fourStarsOpenTheStorePage() {
        Dialog dialog = rate(4);
        // Four stars are expected to open the store page and leave the dialog showing.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.ralvatix.android"), store.getData());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void fewerStarsThankAndCloseTheDialog() {
        // Three stars are expected to show a toast, close the dialog and start nothing.
        Dialog dialog = rate(3);
        assertEquals("We solve our Problems soon", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
