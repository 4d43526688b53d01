/*
 * Robolectric tests of the round trip between MainActivity and the server list activity.
 * MainActivity opens the list by an explicit intent, and a tap on a row writes the choice into
 * static ServerData along with credentials from the "Server" preferences. The list then starts
 * MainActivity again and finishes. The test rebuilds MainActivity from that intent and checks that
 * it shows the choice. @Before resets ServerData because these fields outlive each activity.
 */
package com.ralvatix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @Before
    public void noServerChosen() {
        ServerData._contryName = "Selete contry";
        ServerData._OvpnFilename = "SG-UDP.ovpn";
    }

    @Test
    public void tappingARowChoosesThatServerForMainActivity() {
        // commit() writes at once, so the list sees these values when a row is tapped.
        RuntimeEnvironment.getApplication().getSharedPreferences("Server", 0).edit()
                .putString("userId", "u").putString("password", "p").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) main.findViewById(R.id.contry_flag).getParent()).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(server.class.getName(), toList.getComponent().getClassName());

        server list = Robolectric.buildActivity(server.class, toList).setup().get();
        ListView rows = list.findViewById(R.id.Udplistview);
        assertEquals(41, rows.getAdapter().getCount());
        // With a null convertView, the adapter inflates a fresh row, here the last of the 41.
        View row = rows.getAdapter().getView(40, null, rows);
        assertEquals("SE-Stockholm", ((TextView) row.findViewById(R.id.mytxt)).getText().toString());
        assertEquals(R.drawable.se_flag, shadowOf(((ImageView) row.findViewById(R.id.myimg)).getDrawable()).getCreatedFromResId());

        // Row 27 is the FR-Paris UDP entry, so its file, protocol and the stored credentials land
        // in ServerData.
        shadowOf(rows).performItemClick(27);
        assertEquals("FR-Paris-UDP.ovpn", ServerData._OvpnFilename);
        assertEquals("u", ServerData._userId);
        assertEquals("p", ServerData._password);
        assertEquals("UDP", ServerData._protocol);
        // The intent the list starts is reused at 254, just as the system would deliver it.
        Intent back = shadowOf(list).getNextStartedActivity();
        assertTrue(list.isFinishing());

        MainActivity chosen = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals("FR-Paris", ((TextView) chosen.findViewById(R.id.contry_text)).getText().toString());
        assertEquals(R.drawable.france_flag,
                shadowOf(((ImageView) chosen.findViewById(R.id.contry_flag)).getDrawable()).getCreatedFromResId());
        // Only a "remote " line is checked, which is what OpenVpnApi.startVpn requires before it
        // reports a tunnel.
        assertTrue(chosen.config.contains("remote "));
    }

    @Test
    public void backControlAndBackKeyReturnToMainActivityKeepingTheSelection() {
        ServerData._contryName = "AU-Perth";
        server list = Robolectric.buildActivity(server.class).setup().get();
        ((ViewGroup) list.findViewById(R.id.Udplistview).getParent()).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());

        list = Robolectric.buildActivity(server.class).setup().get();
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // assertSame also proves the field still holds the very same string instance set above, so
        // neither path reassigned it.
        assertSame("AU-Perth", ServerData._contryName);
    }
}
