package com.calsanix.ghaisan_nurzaman.codalengkap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import kawa.standard.Scheme;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GOOGLETest {
    /**
     * Passed where dispatchEvent wants the event's argument array; BackPressed takes no arguments.
     */
    private static final Object[] NO_ARGS = new Object[0];

    @Test
    public void opensThePageAndAsksForTheInterstitial() {
        GOOGLE screen = open();
        WebView page = (WebView) layout(screen).getChildAt(0);
        assertEquals("https://page.example/", shadowOf(page).getLastLoadedUrl());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
        assertEquals("ML", screen.getTitle().toString());
        // Both requests come from Initialize, which Form.onCreate fires before open() returns.
        assertEquals(List.of("LoadAd YOUR_INTERSTITIAL_AD_UNIT_ID", "ShowInterstitialAd YOUR_INTERSTITIAL_AD_UNIT_ID"),
                adsAsked("AdMobInterstitial"));
    }

    @Test
    public void backAsksForBothAdsAndClosesTheScreen() {
        GOOGLE screen = open();
        screen.onBackPressed();
        assertEquals(List.of("LoadAd YOUR_BANNER_AD_UNIT_ID"), adsAsked("AdMob"));
        // The two interstitial requests from opening plus two more from the back handler make 4.
        assertEquals(4, adsAsked("AdMobInterstitial").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailingHandlerShowsAnAlertThatEndsTheScreen() {
        GOOGLE screen = open();
        EventDispatcher.registerEventForDelegation(screen, "GOOGLE", "ErrorOccurred");
        // False because the handler failed; the error ends up in an alert instead of reaching the
        // test.
        assertFalse(EventDispatcher.dispatchEvent(screen, screen, "ErrorOccurred"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Argument #1 (false) to 'apply' has the wrong type", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The dialog delivers its button click through a Handler message, so the main looper must
        // be idled before the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // A component method the runtime cannot call is a YailRuntimeError, titled by its type.
        screen.addToFormEnvironment(symbol("WebViewer1"), screen.AdMob1);
        EventDispatcher.dispatchEvent(screen, screen, "Initialize");
        assertEquals("Invalid method", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void onlyTheBoundComponentIsHandledAndAnUnboundNameIsUnregistered() {
        GOOGLE screen = open();
        // The component passed is not the one bound under "GOOGLE", so the handler does nothing
        // and reports false.
        assertFalse(screen.dispatchEvent(screen.WebViewer1, "GOOGLE", "BackPressed", NO_ARGS));
        Environment environment = screen.form$Mnenvironment;
        // An empty environment makes the lookup of "GOOGLE" fail; the real one is saved first and
        // restored at once.
        screen.form$Mnenvironment = Environment.make("GOOGLE");
        assertFalse(EventDispatcher.dispatchEvent(screen, screen, "BackPressed"));
        screen.form$Mnenvironment = environment;
        // Still false with the bindings back, because the failed lookup unregistered the handler
        // for BackPressed.
        assertFalse(EventDispatcher.dispatchEvent(screen, screen, "BackPressed"));
        assertEquals(List.of(), adsAsked("AdMob"));
        // EventDispatcher is called directly, bypassing onBackPressed, so nothing falls back to
        // Activity's finish.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theCompanionDeclaresTheScreenLiveInTheRunningForm() {
        GOOGLE screen = open();
        // Cleared so the check on ML below proves the companion run set the title again.
        screen.setTitle("");
        Object webViewer = screen.WebViewer1;
        // The flag is static, so the finally block resets it or later tests would run as the
        // companion.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            // This instance is never launched as an activity; the assertions below show its
            // declarations go to the running screen.
            new GOOGLE().run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals("ML", screen.getTitle().toString());
        assertNotSame(webViewer, screen.lookupInFormEnvironment(symbol("WebViewer1")));
        // Child 1 is the WebView of the newly declared WebViewer1, added after the first one.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout(screen).getChildAt(1).getLayoutParams().width);
        // The new handler runs on the new components, whose init thunks set their ad units.
        assertTrue(EventDispatcher.dispatchEvent(screen, screen, "BackPressed"));
        assertEquals(List.of("LoadAd YOUR_BANNER_AD_UNIT_ID"), adsAsked("AdMob"));
    }

    @Test
    public void sendErrorQueuesTheErrorForTheCompanion() {
        open().sendError("Cannot find the component WebViewer1");
        // fetch gives the oldest unread error from the static queue.
        assertEquals("Cannot find the component WebViewer1", RetValManager.fetch());
    }

    @Test
    public void exportedProceduresRunTheirMethodsAndRefuseWrongTypes() throws Throwable {
        GOOGLE screen = open();
        assertSame(screen.WebViewer1, Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment,
                LList.list1(symbol("WebViewer1"))));
        // An unbound name gives back the default passed as the second argument.
        assertEquals("none", Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment,
                LList.list2(symbol("Button1"), "none")));
        // A string where a symbol is expected is refused as a wrong type.
        assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment,
                LList.list1("WebViewer1")));

        Scheme.apply.apply2(screen.process$Mnexception, LList.list1(new IllegalStateException("boom")));
        assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        WrongType refused = assertThrows(WrongType.class, () -> Scheme.apply.apply2(screen.dispatchEvent,
                LList.list4(screen, "GOOGLE", "BackPressed", "no arguments")));
        // ModuleMethod reports the argument number from the match code, so a non-array fourth
        // argument is named #4.
        assertTrue(refused.getMessage().startsWith("Argument #4"));
        assertEquals(Boolean.TRUE, Scheme.apply.apply2(screen.dispatchEvent,
                LList.list4(screen, "GOOGLE", "BackPressed", NO_ARGS)));
        assertTrue(screen.isFinishing());

        // Symbols from string->symbol are interned, so "a" and "bc" appended must be the very
        // symbol abc.
        assertSame(symbol("abc"), GOOGLE.symbolAppend(new Object[] {symbol("a"), symbol("bc")}));
    }

    private static GOOGLE open() {
        // setup() drives the activity through create, start and resume, so Initialize has already
        // run.
        return Robolectric.buildActivity(GOOGLE.class).setup().get();
    }

    private static ViewGroup layout(GOOGLE screen) {
        // The first child of the content frame is the LinearLayout that Form.onCreate sets.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Symbol symbol(String name) {
        // Gives the interned symbol, so lookups and assertSame compare by identity.
        return misc.string$To$Symbol(name);
    }

    /**
     * What the ad stand-in of that class was asked, with its ad unit, as its log says.
     */
    private static List<String> adsAsked(String tag) {
        // Messages read "<request> <unit>: ..." and are cut before the colon; a message without a
        // colon would make substring throw.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg.substring(0, log.msg.indexOf(':')))
                .collect(Collectors.toList());
    }
}
