// Stand-in for the OpenVPN engine's API: no tunnel device runs here. It checks that the config names
// a server, then reports the tunnel as the engine does (see core/OpenVPNThread).
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNThread;

public class OpenVpnApi {
    public static void startVpn(Context context, String config, String name, String user, String password)
            throws RemoteException {
        for (String line : config.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                OpenVPNThread.connected(context);
                return;
            }
        }
        throw new RemoteException("config " + name + " names no server");
    }
}
