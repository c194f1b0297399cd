package com.galsanix.hidefile.ui.about;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.setting.SettingHost;

import common.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Issue 10, About: version and icon, mail, policy and terms pages, rate. */
@RunWith(RobolectricTestRunner.class)
public class FragmentAboutTest {
    private SettingHost host;

    @Before
    public void setUp() {
        host = new SettingHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aboutShowsVersionIconAndOpensPagesMailAndStore() {
        AppPreferences.putInt("icon home application", 2);
        FragmentAbout about = host.go(R.id.nav_about);
        assertEquals("v1.4", about.tvVersionName.getText().toString());
        assertNotNull(about.imLogo.getDrawable());

        click(about.getView().findViewById(R.id.inf_help_translate));
        Intent mail = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        about.onOptionsItemSelected(new RoboMenuItem(R.id.action_like));
        assertEquals("market://details?id=com.galsanix.hidefile",
                shadowOf(host.activity).getNextStartedActivity().getDataString());

        click(about.getView().findViewById(R.id.inf_policy));
        WebInformationFragment page = (WebInformationFragment) host.shown();
        assertEquals(about.getString(R.string.link_policy), page.link);
        assertEquals(about.getString(R.string.privacy_policy), page.title);
        assertEquals(about.getString(R.string.link_policy), shadowOf(page.webView).getLastLoadedUrl());

        about = host.go(R.id.nav_about);
        click(about.getView().findViewById(R.id.inf_term_service));
        page = (WebInformationFragment) host.shown();
        assertEquals(about.getString(R.string.terms_of_service), page.title);
        assertEquals(page.link, shadowOf(page.webView).getLastLoadedUrl());
    }
}
