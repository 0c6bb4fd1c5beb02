/*
 * Drives the Detail screen under Robolectric. Each test opens it with an intent that carries the
 * start value, then works it through real clicks, key events and menu items, or calls its
 * procedures directly as ModuleMethods looked up in the form environment. The checks cover the
 * heading and pages at start, page switching, back handling, ads appearing once queued events run,
 * the environment procedures, the lists that $define replays, handler dispatch and the match
 * protocol.
 */
package com.cynetro.mdsb142.rashan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest
{
  // Opens the screen as the host does, the start value riding on the intent.
  private static Detail open(String start)
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail.class);
    intent.putExtra("APP_INVENTOR_START", start);
    // setup runs create through resume, so $define and Initialize have both run before the form
    // comes back.
    return Robolectric.buildActivity(Detail.class, intent).setup().get();
  }

  private static ModuleMethod procedure(Detail form, String name)
  {
    // An unbound name throws here, because Boolean.FALSE is no ModuleMethod.
    return (ModuleMethod)form.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  @Test
  public void opensWithTheStartValueInTheHeading()
  {
    Detail form = open("Flour");
    assertEquals("Flour", form.Heading.getText().toString());
    assertEquals("اردو", form.Urdu.getText().toString());
    assertEquals(View.GONE, form.UrduPage.getVisibility());
    // With no extra at all, the start value reads "" and Heading keeps "Detail".
    form = open(null);
    assertEquals("Detail", form.getTitle());
    assertEquals("Detail", form.Heading.getText().toString());
  }

  @Test
  public void languageButtonsSwitchPages()
  {
    Detail form = open(null);
    form.Urdu.performClick();
    assertEquals(View.VISIBLE, form.UrduPage.getVisibility());
    assertEquals(View.GONE, form.EnglishPage.getVisibility());
    form.English.performClick();
    assertEquals(View.VISIBLE, form.EnglishPage.getVisibility());
    assertEquals(View.GONE, form.UrduPage.getVisibility());
  }

  @Test
  public void backKeyAndHomeArrowFinish()
  {
    Detail form = open(null);
    // Back is acted on only at key up, so both halves are sent.
    form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(form.isFinishing());
    form = open(null);
    // The home item is what the title bar's up arrow sends.
    shadowOf(form).clickMenuItem(android.R.id.home);
    assertTrue(form.isFinishing());
  }

  @Test
  public void adsShowOnceLoaded()
  {
    Detail form = open(null);
    // Ad events are posted to the main looper. Idling runs SdkInitialized, then the AdLoaded that
    // LoadAd posts, whose handler calls ShowAd.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, form.Applovin_Native1.getVisibility());
    assertEquals(View.VISIBLE, form.Applovin_Native2.getVisibility());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void formEnvironmentProcedures() throws Throwable
  {
    Detail form = open(null);
    Symbol price = Symbol.valueOf("price");
    ModuleMethod lookup = procedure(form, "lookup-in-form-environment");
    // The environment procedures answer with Scheme booleans, which are compared by identity.
    assertSame(Boolean.FALSE, procedure(form, "is-bound-in-form-environment").applyN(price));
    assertSame(Boolean.FALSE, lookup.applyN(price));
    assertEquals("none", lookup.applyN(price, "none"));
    procedure(form, "add-to-form-environment").applyN(price, 42);
    assertSame(Boolean.TRUE, procedure(form, "is-bound-in-form-environment").applyN(price));
    assertEquals(42, lookup.applyN(price, "none"));
    // A String where a Symbol is required is refused with WrongType before the method runs.
    WrongType wrong = assertThrows(WrongType.class, () -> lookup.applyN("price"));
    assertTrue(wrong.getMessage().startsWith("argument 1 to lookup-in-form-environment"));
  }

  @Test
  public void defineEvaluatesRecordedGlobalsAndAfterCreationThunks() throws Throwable
  {
    Detail form = open(null);
    Symbol price = Symbol.valueOf("price");
    // Detail$Initialize serves as the value thunk; it returns Values.empty, which becomes the
    // global's value.
    procedure(form, "add-to-global-vars").applyN(price, procedure(form, "Detail$Initialize"));
    // BackPressed as an after-creation thunk makes its run visible through isFinishing.
    procedure(form, "add-to-form-do-after-creation").applyN(procedure(form, "Detail$BackPressed"));
    assertFalse(form.isFinishing());
    // $define runs a second time here, so it builds a fresh set of components before replaying the
    // recorded lists.
    procedure(form, "$define").applyN();
    assertSame(Values.empty, form.globalVarEnvironment.get(price));
    assertTrue(form.isFinishing());
  }

  @Test
  public void dispatchEventRunsOnlyTheNamedComponentsHandler() throws Throwable
  {
    Detail form = open(null);
    ModuleMethod dispatch = procedure(form, "dispatchEvent");
    Object[] none = {};
    form.addToFormEnvironment(Symbol.valueOf("Other$Click"), procedure(form, "Detail$BackPressed"));
    // Other names Urdu, so an event from English under that name fails the identity check.
    form.addToFormEnvironment(Symbol.valueOf("Other"), form.Urdu);
    assertSame(Boolean.FALSE, dispatch.applyN(form.English, "Other", "Click", none));
    // No Detail$Missing is bound, so the lookup gives false and nothing runs.
    assertSame(Boolean.FALSE, dispatch.applyN(form, "Detail", "Missing", none));
    assertFalse(form.isFinishing());
    assertSame(Boolean.TRUE, dispatch.applyN(form, "Detail", "BackPressed", none));
    assertTrue(form.isFinishing());
    // With UrduPage null, Urdu$Click throws. run catches it, and process-exception toasts the
    // message, in which Java's null-pointer text names the field.
    form.UrduPage = null;
    assertSame(Boolean.FALSE, dispatch.applyN(form.Urdu, "Urdu", "Click", none));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("UrduPage"));
  }

  @Test
  public void genericEventRunsTheAnyTypeHandler()
  {
    Detail form = open(null);
    // add-to-events takes two arguments, the same component and flag that a Click passes to a
    // generic handler, so the call leaves its trace in events.
    form.addToFormEnvironment(Symbol.valueOf("any$Button$Click"), procedure(form, "add-to-events"));
    int recorded = form.events.size();
    form.Urdu.performClick();
    // Urdu$Click took the click first, so the generic handler hears it was already handled.
    assertArrayEquals(new Object[] {form.Urdu, false}, form.events.get(recorded));
  }

  @Test
  public void matchFillsTheContextOrGivesTheFramesCode() throws Throwable
  {
    Detail form = open(null);
    ModuleMethod add = procedure(form, "add-to-form-environment");
    CallContext context = new CallContext();
    // A String given for the Symbol fails the match with a nonzero code and leaves proc unset.
    assertEquals(-786431, add.match(context, "price", 1));
    assertNull(context.proc);
    Symbol price = Symbol.valueOf("price");
    // With a Symbol the match succeeds and fills the context; only runUntilValue performs the add.
    assertEquals(0, add.match(context, price, 1));
    assertEquals(2, context.pc);
    context.runUntilValue();
    assertEquals(1, form.lookupInFormEnvironment(price));
  }
}
