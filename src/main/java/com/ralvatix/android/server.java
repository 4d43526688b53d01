/*
 * Shows a list of server locations, each row a flag and a label, and when a row is tapped stores
 * that location's .ovpn file name, display name, protocol, flag and the saved credentials in
 * ServerData, then returns to MainActivity. onCreate builds the list before it loads the userId
 * and password from the "Server" preferences. That order still works because the click handler
 * reads those fields only when a row is tapped. The row order in udpServerCall and the case
 * numbers in the switch must stay in step, since the list position is the only link between a row
 * and its file. Every way out of this screen (a tap, the system back key or back(View)) starts
 * MainActivity and finishes this activity.
 */
package com.ralvatix.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class server extends AppCompatActivity {

    /**
     * Credentials loaded in onCreate and passed unchanged to severSelect on every tap; they hold
     * "" when nothing was stored under the matching key, so they are not null after onCreate.
     */
    String _userID, _userPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // The action bar is hidden for this screen, and back(View) offers a way back through a
        // view click instead.
        getSupportActionBar().hide();

        // Runs before the preferences are read, but the listener it installs only reads _userID
        // and _userPassword at tap time, so by then they already hold the stored values.
        udpServerCall();

        // MODE_PRIVATE: the "Server" preferences file is readable only by this app.
        SharedPreferences pref = getSharedPreferences("Server", Context.MODE_PRIVATE);
        // A missing key yields "" rather than null, so a user with no saved login still reaches
        // severSelect with empty strings.
        _userID = pref.getString("userId", "");
        _userPassword = pref.getString("password", "");
    }

    void udpServerCall() {

        // The list is rebuilt from scratch on each call, so it has exactly the 41 entries below,
        // at positions 0 to 40.
        ListView udpListView = findViewById(R.id.Udplistview);
        ArrayList<UpdServerData> udpServerArrayList = new ArrayList<>();

        // Each entry pairs a flag drawable with the text shown in the row; several entries reuse
        // one flag, such as us_flag at positions 0, 8 and 9.
        udpServerArrayList.add(new UpdServerData(R.drawable.us_flag, "united stated"));
        udpServerArrayList.add(new UpdServerData(R.drawable.uk_flag, "UK-Birmingham"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ca_flag, "Canada-Montreal"));
        udpServerArrayList.add(new UpdServerData(R.drawable.sg_flag, "Singapore"));
        udpServerArrayList.add(new UpdServerData(R.drawable.brazil_flag, "Brazil Sao Paulo"));
        udpServerArrayList.add(new UpdServerData(R.drawable.france_flag, "France"));
        udpServerArrayList.add(new UpdServerData(R.drawable.australia_flag, "Australia"));
        udpServerArrayList.add(new UpdServerData(R.drawable.japan_flag, "Japan"));
        udpServerArrayList.add(new UpdServerData(R.drawable.us_flag, "US-New York"));
        udpServerArrayList.add(new UpdServerData(R.drawable.us_flag, "US-San Jose"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ae_flag, "AE-Dubai"));
        udpServerArrayList.add(new UpdServerData(R.drawable.australia_flag, "AU-Melbourne"));
        udpServerArrayList.add(new UpdServerData(R.drawable.al_flag, "AL-Tirana"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ar_flag, "AR-Buenos Aires"));
        udpServerArrayList.add(new UpdServerData(R.drawable.australia_flag, "AU-Perth"));
        udpServerArrayList.add(new UpdServerData(R.drawable.australia_flag, "AU-Sydney"));
        udpServerArrayList.add(new UpdServerData(R.drawable.be_flag, "BE-Brussels"));
        udpServerArrayList.add(new UpdServerData(R.drawable.bg_flag, "BG-Sofia"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ca_flag, "CA-Toronto"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ch_flag, "CH-Zurich"));
        udpServerArrayList.add(new UpdServerData(R.drawable.co_flag, "CO-Bogota"));
        udpServerArrayList.add(new UpdServerData(R.drawable.cz_flag, "CZ-Prague"));
        udpServerArrayList.add(new UpdServerData(R.drawable.de_flag, "DE-Frankfurt"));
        udpServerArrayList.add(new UpdServerData(R.drawable.es_flag, "ES-Madrid"));
        udpServerArrayList.add(new UpdServerData(R.drawable.es_flag, "ES-Valencia"));
        udpServerArrayList.add(new UpdServerData(R.drawable.fl_flag, "FI-Helsinki"));
        udpServerArrayList.add(new UpdServerData(R.drawable.france_flag, "FR-Marseille"));
        udpServerArrayList.add(new UpdServerData(R.drawable.france_flag, "FR-Paris"));
        udpServerArrayList.add(new UpdServerData(R.drawable.hk_flag, "HK-Hong Kong"));
        udpServerArrayList.add(new UpdServerData(R.drawable.hu_flag, "HU-Budapest"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ie_flag, "IE-Dublin"));
        udpServerArrayList.add(new UpdServerData(R.drawable.il_flag, "IL-Tel Aviv"));
        udpServerArrayList.add(new UpdServerData(R.drawable.in_flag, "INDIA"));
        udpServerArrayList.add(new UpdServerData(R.drawable.it_flag, "IT-Milan"));
        udpServerArrayList.add(new UpdServerData(R.drawable.mx_flag, "MX-Guadalajara"));
        udpServerArrayList.add(new UpdServerData(R.drawable.ml_flag, "MY-Kuala Lumpur"));
        udpServerArrayList.add(new UpdServerData(R.drawable.nl_flag, "NL-Amsterdam"));
        udpServerArrayList.add(new UpdServerData(R.drawable.no_flag, "NO-Oslo"));
        udpServerArrayList.add(new UpdServerData(R.drawable.nz_flag, "NZ-Auckland"));
        udpServerArrayList.add(new UpdServerData(R.drawable.pt_flag, "PT-Lisbon"));
        udpServerArrayList.add(new UpdServerData(R.drawable.se_flag, "SE-Stockholm"));

        // The adapter is given the row layout upd_serverlist and this list; row position n in the
        // ListView is entry n of udpServerArrayList.
        UpdServerAdapter dataAdapter = new UpdServerAdapter(this, R.layout.upd_serverlist, udpServerArrayList);
        udpListView.setAdapter(dataAdapter);


        // The listener turns the tapped row's position into a fixed set of server values; it
        // ignores the row's own UpdServerData and relies only on position.
        udpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each case spells its own file name and country name, which are not derived from
                // the row label. For example, a tap on the 23rd row, position 22 labelled
                // "DE-Frankfurt", passes "DE-Frankfurt-UDP.ovpn". There is no default branch, so a
                // position outside 0 to 40 does nothing. Inserting a row into the list without
                // renumbering these cases shifts every later row onto its neighbour's file.
                switch (position) {
                    case 0:
                        // Position 0 uses the short file name "US.ovpn", unlike the
                        // "Place-UDP.ovpn" pattern most later cases follow, so the name cannot be
                        // rebuilt from the label.
                        severSelect("US.ovpn", _userID, _userPassword, "United stated","UDP", R.drawable.us_flag);
                        break;
                    case 1:
                        severSelect("UK-Birmingham-UDP.ovpn", _userID, _userPassword, "UK-Birmingham", "UDP",  R.drawable.uk_flag);
                        break;
                    case 2:
                        severSelect("CA-Montreal-UDP.ovpn", _userID, _userPassword, "CA-Montreal", "UDP", R.drawable.ca_flag);
                        break;

                    case 3:
                        severSelect("SG-UDP.ovpn", _userID, _userPassword, "singapore", "UDP", R.drawable.sg_flag);
                        break;

                    case 4:
                        severSelect("BR-Sao Paulo-UDP.ovpn", _userID, _userPassword, "Brazil Sao Paulo", "UDP", R.drawable.brazil_flag);
                        break;

                    case 5:
                        // The row reads "France" but the file chosen is the Bordeaux one, showing
                        // that a label and its file name can name different places.
                        severSelect("FR-Bordeaux-UDP.ovpn", _userID, _userPassword, "France", "UDP", R.drawable.france_flag);
                        break;
                    case 6:
                        // The country name stored here is "AU-Adelaide", while the row at this
                        // position shows "Australia", so the name passed on can differ from the
                        // row the user saw.
                        severSelect("AU-Adelaide-UDP.ovpn", _userID, _userPassword, "AU-Adelaide", "UDP", R.drawable.australia_flag);
                        break;
                    case 7:
                        severSelect("JP-Tokyo-UDP.ovpn", _userID, _userPassword, "Japan", "UDP", R.drawable.japan_flag);
                        break;
                    case 8:
                        severSelect("US-New York-UDP.ovpn", _userID, _userPassword, "US-New York", "UDP", R.drawable.us_flag);
                        break;
                    case 9:
                        severSelect("US-San Jose-UDP.ovpn", _userID, _userPassword, "US-San Jose", "UDP", R.drawable.us_flag);
                        break;
                    case 10:
                        severSelect("AE-Dubai-UDP.ovpn", _userID, _userPassword, "AE-Dubai", "UDP", R.drawable.ae_flag);
                        break;

                    case 11:
                        severSelect("AU-Melbourne-UDP.ovpn", _userID, _userPassword, "AU-Melbourne", "UDP", R.drawable.australia_flag);
                        break;

                    case 12:
                        severSelect("AL-Tirana-UDP.ovpn", _userID, _userPassword, "AL-Tirana", "UDP", R.drawable.al_flag);
                        break;

                    case 13:
                        severSelect("AR-Buenos Aires-UDP.ovpn", _userID, _userPassword, "AR-Buenos Aires", "UDP", R.drawable.ar_flag);
                        break;

                    case 14:
                        severSelect("AU-Perth-UDP.ovpn", _userID, _userPassword, "AU-Perth", "UDP", R.drawable.australia_flag);
                        break;

                    case 15:
                        severSelect("AU-Sydney-UDP.ovpn", _userID, _userPassword, "AU-Sydney", "UDP", R.drawable.australia_flag);
                        break;

                    case 16:
                        severSelect("BE-Brussels-UDP.ovpn", _userID, _userPassword, "BE-Brussels", "UDP", R.drawable.be_flag);
                        break;

                    case 17:
                        severSelect("BG-Sofia-UDP.ovpn", _userID, _userPassword, "BG-Sofia", "UDP", R.drawable.bg_flag);
                        break;

                    case 18:
                        severSelect("CA-Toronto-UDP.ovpn", _userID, _userPassword, "CA-Toronto", "UDP", R.drawable.ca_flag);
                        break;

                    case 19:
                        severSelect("CH-Zurich-UDP.ovpn", _userID, _userPassword, "CH-Zurich", "UDP", R.drawable.ch_flag);
                        break;

                    case 20:
                        severSelect("CO-Bogota-UDP.ovpn", _userID, _userPassword, "CO-Bogota", "UDP", R.drawable.co_flag);
                        break;

                    case 21:
                        severSelect("CZ-Prague-UDP.ovpn", _userID, _userPassword, "CZ-Prague", "UDP", R.drawable.cz_flag);
                        break;

                    case 22:
                        severSelect("DE-Frankfurt-UDP.ovpn", _userID, _userPassword, "DE-Frankfurt", "UDP", R.drawable.de_flag);
                        break;

                    case 23:
                        severSelect("ES-Madrid-UDP.ovpn", _userID, _userPassword, "ES-Madrid", "UDP", R.drawable.es_flag);
                        break;

                    case 24:
                        severSelect("ES-Valencia-UDP.ovpn", _userID, _userPassword, "ES-Valencia", "UDP", R.drawable.es_flag);
                        break;

                    case 25:
                        severSelect("FI-Helsinki-UDP.ovpn", _userID, _userPassword, "FI-Helsinki", "UDP", R.drawable.fl_flag);
                        break;

                    case 26:
                        severSelect("FR-Marseille-UDP.ovpn", _userID, _userPassword, "FR-Marseille", "UDP", R.drawable.france_flag);
                        break;

                    case 27:
                        severSelect("FR-Paris-UDP.ovpn", _userID, _userPassword, "FR-Paris", "UDP", R.drawable.france_flag);
                        break;

                    case 28:
                        severSelect("HK-Hong Kong-UDP.ovpn", _userID, _userPassword, "HK-Hong Kong", "UDP", R.drawable.hk_flag);
                        break;

                    case 29:
                        severSelect("HU-Budapest-UDP.ovpn", _userID, _userPassword, "HU-Budapest", "UDP", R.drawable.hu_flag);
                        break;

                    case 30:
                        // The country name passed here keeps the "-UDP" suffix, so whatever later
                        // shows _contryName will show that suffix as well.
                        severSelect("IE-Dublin-UDP.ovpn", _userID, _userPassword, "IE-Dublin-UDP", "UDP", R.drawable.ie_flag);
                        break;

                    case 31:
                        severSelect("IL-Tel Aviv-UDP.ovpn", _userID, _userPassword, "IL-Tel Aviv","UDP", R.drawable.il_flag);
                        break;

                    case 32:
                        // The "INDIA" row loads "IN-Virtual-UDP.ovpn", one more case where the
                        // file name has no city matching the label.
                        severSelect("IN-Virtual-UDP.ovpn", _userID, _userPassword, "INDIA", "UDP",  R.drawable.in_flag);
                        break;

                    case 33:
                        severSelect("IT-Milan-UDP.ovpn", _userID, _userPassword, "IT-Milan", "UDP",  R.drawable.it_flag);
                        break;

                    case 34:
                        severSelect("MX-Guadalajara-UDP.ovpn", _userID, _userPassword, "MX-Guadalajara", "UDP",  R.drawable.mx_flag);
                        break;

                    case 35:
                        severSelect("MY-Kuala Lumpur-UDP.ovpn", _userID, _userPassword, "MY-Kuala Lumpur", "UDP", R.drawable.ml_flag);
                        break;

                    case 36:
                        severSelect("NL-Amsterdam-UDP.ovpn", _userID, _userPassword, "NL-Amsterdam", "UDP",  R.drawable.nl_flag);
                        break;
                    case 37:
                        severSelect("NO-Oslo-UDP.ovpn", _userID, _userPassword, "NO-Oslo","UDP",  R.drawable.no_flag);
                        break;
                    case 38:
                        severSelect("NZ-Auckland-UDP.ovpn", _userID, _userPassword, "NZ-Auckland", "UDP",  R.drawable.nz_flag);
                        break;
                    case 39:
                        severSelect("PT-Lisbon-UDP.ovpn", _userID, _userPassword, "PT-Lisbon","UDP",  R.drawable.pt_flag);
                        break;

                    case 40:
                        // Position 40 is the last of the 41 rows (SE-Stockholm). A row appended to
                        // the list needs a matching case 41 here, or tapping it will do nothing.
                        severSelect("SE-Stockholm-UDP.ovpn", _userID, _userPassword, "SE-Stockholm","UDP",  R.drawable.se_flag);
                        break;

                }
            }
        });
    }

    /**
     * super.onBackPressed() runs first, which by default finishes the activity. A fresh
     * MainActivity is then started, so going back always lands on a new MainActivity and no choice
     * is written to ServerData.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(server.this, MainActivity.class));
        finish();
    }

    /**
     * Takes a View so it can be bound as a view click handler. It navigates like onBackPressed but
     * without the super call, and it also leaves ServerData unchanged.
     */
    public void back(View view) {
        Intent intent = new Intent(server.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Every caller in this class passes "UDP" as protocol and the fields loaded in onCreate as
     * userId and password. Only ovpnFilename, countryName and flagCountry vary from case to case.
     */
    void severSelect(String ovpnFilename, String userId, String password, String countryName, String protocol , int flagCountry) {
        // The six assignments overwrite whatever selection ServerData held before, with no checks,
        // so empty credentials are stored as empty strings.
        ServerData._OvpnFilename = ovpnFilename;
        ServerData._contryName = countryName;
        ServerData._userId = userId;
        ServerData._password = password;
        ServerData._flag_contry = flagCountry;
        ServerData._protocol = protocol;


        // ServerData is filled in before MainActivity is started, so the new activity is created
        // after the selection is in place. finish() then removes this list screen.
        startActivity(new Intent(server.this, MainActivity.class));
        finish();
    }
}
