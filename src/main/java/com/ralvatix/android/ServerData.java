/*
 * Static fields hold the chosen server's protocol, country name, flag drawable, .ovpn asset name
 * and credentials. They are shared by every activity for as long as the process lives.
 */
package com.ralvatix.android;

public class ServerData {
    public static String _protocol="UDP";
    public static String _contryName="Selete contry";
    public static String _userId="";
    public static String _password="";
    public static String _OvpnFilename="SG-UDP.ovpn";
    public static int _flag_contry;
}
