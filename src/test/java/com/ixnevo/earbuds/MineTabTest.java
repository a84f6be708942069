package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine tab (N1, N7-N11, N13): profile card, menu and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void login() throws Exception {
        MineTestSupport.loginDemo();
        MineTestSupport.allowNextStart();
    }

    @Test
    public void profileCardShowsAccountNameAndId() {
        HomeActivity home = MineTestSupport.openMineTab();
        TextView name = home.findViewById(R.id.tv_username);
        TextView uid = home.findViewById(R.id.tv_account);
        assertTrue(AppTestSupport.waitFor(() -> "Demo user".contentEquals(name.getText()), 5000));
        assertEquals("UID: 10001", uid.getText().toString());
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        System.out.println("DBG rows=" + menu.getChildCount() + " shown=" + menu.isShown() + " h=" + menu.getHeight()+" adapter="+menu.getAdapter().getItemCount());
        for (int i = 0; i < menu.getChildCount(); i++) System.out.println("DBG " + ((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText()+" "+menu.getChildAt(i).isShown());
        assertNotNull(MineTestSupport.findText(menu, home.getString(R.string.mine_help)));
    }
}
