// Stand-in for the OpenVPN engine's tunnel thread: no tunnel device runs here. It reports the
// tunnel's state the way the engine does, as a local "connectionState" broadcast with extra "state".
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNThread {
    /** The context of the tunnel that runs, null when none does. */
    private static Context tunnel;

    /** Called by OpenVpnApi once the tunnel is up. */
    public static void connected(Context context) {
        tunnel = context.getApplicationContext();
        report("CONNECTED");
    }

    public static void stop() {
        if (tunnel != null) {
            report("DISCONNECTED");
            tunnel = null;
        }
    }

    private static void report(String state) {
        LocalBroadcastManager.getInstance(tunnel).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }
}
