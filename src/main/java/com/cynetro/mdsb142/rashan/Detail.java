/*
 * Runs one App Inventor screen: a heading, an Urdu and English button bar that swaps two text
 * pages, and two native ads and an interstitial that load and show as soon as their SDK reports
 * ready. The constructor turns the selector table into ModuleMethods, binds each named one in the
 * form environment, records every Component$Event name as an event and queues each component with
 * its init thunk, but builds nothing yet. $define must come after the constructor and before any
 * event: it creates the components by reflection into the public fields, registers the events, and
 * then runs the global values, the init thunks and the after-creation thunks, in that order.
 * Events come back through dispatchEvent, which finds the handler by its Component$Event symbol
 * and calls it through a Kawa CallContext, while the static thunks reach the live components only
 * through thisForm.
 */
package com.cynetro.mdsb142.rashan;

import android.util.Log;
import android.widget.Toast;

import applovin.Applovin_Interstitial;
import applovin.Applovin_Native;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Detail form. Its procedures are reached through Detail$frame by selector, as the compiled
 * Scheme calls them; this class holds what they act on.
 */
public class Detail extends Form
{
  /**
   * The frame's selectors 1 to 65 in order. A null entry is a thunk, named lambda2, lambda3, ... in
   * turn; the empty entry is selector 6, which the frame does not handle. A name with a '$' inside
   * is an event handler, Component$Event.
   */
  private static final String[] PROCEDURES = {
    "getSimpleName", "onCreate", "android-log-form", "add-to-form-environment", "lookup-in-form-environment", "",
    "is-bound-in-form-environment", "add-to-global-var-environment", "add-to-events", "add-to-components",
    "add-to-global-vars", "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
    "dispatchGenericEvent", "lookup-handler", null, "$define", null, "Detail$BackPressed",
    "Detail$TitleBarBackButtonClick", "Detail$Initialize", null, null, null, null, null, null, null, null, null, null,
    "Urdu$Click", null, null, null, null, "Applovin_Native2$SdkInitialized", "Applovin_Native2$AdLoaded", null, null,
    null, null, null, null, null, null, "English$Click", null, null, null, null, null, null, null, null,
    "Applovin_Native1$SdkInitialized", "Applovin_Native1$AdLoaded", null, null, null, null,
    "Applovin_Interstitial1$SdkInitialized", "Applovin_Interstitial1$AdLoaded"};

  /** Each component: its container, type, name and the selector of its packaged init thunk. */
  private static final Object[][] COMPONENTS = {
    {"Detail", Label.class, "Heading", 25},
    {"Detail", HorizontalArrangement.class, "LanguageBar", 27},
    {"LanguageBar", Button.class, "Urdu", 29},
    {"LanguageBar", Button.class, "English", 31},
    {"Detail", VerticalArrangement.class, "NativeBox1", 33},
    {"NativeBox1", Applovin_Native.class, "Applovin_Native1", 36},
    {"Detail", VerticalArrangement.class, "EnglishPage", 38},
    {"EnglishPage", Label.class, "EnglishTitle", 42},
    {"EnglishPage", Label.class, "EnglishText", 44},
    {"EnglishPage", Label.class, "EnglishNote", 46},
    {"Detail", VerticalArrangement.class, "UrduPage", 48},
    {"UrduPage", Label.class, "UrduTitle", 51},
    {"UrduPage", Label.class, "UrduText", 53},
    {"UrduPage", Label.class, "UrduNote", 55},
    {"Detail", VerticalArrangement.class, "NativeBox2", 57},
    {"NativeBox2", Applovin_Native.class, "Applovin_Native2", 61},
    {"Detail", Applovin_Interstitial.class, "Applovin_Interstitial1", 63}};

  /** The static thunks reach the components through the form that $define ran on last. */
  static Detail thisForm;

  /**
   * Holds everything a procedure can look up by name: each named ModuleMethod, the form itself
   * under Detail and, once $define has run, each component. An unbound name looks up as
   * Boolean.FALSE, the Scheme false, not as null.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Filled only by $define, which stores here whatever each recorded global's thunk returned.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Pairs of component symbol and event symbol, in selector order; a duplicate pair is kept twice
   * and no name is checked.
   */
  final List<Object[]> events = new ArrayList<>();
  /**
   * Rows of container, class, name and init thunk, kept in COMPONENTS order. A container's row
   * must come before the rows inside it; otherwise the lookup gives Boolean.FALSE, the cast fails
   * and $define stops at that row.
   */
  final List<Object[]> components = new ArrayList<>();
  /**
   * The constructor adds no rows here; only add-to-global-vars does, and each row is evaluated
   * again on every $define.
   */
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Thunks that $define runs last. The constructor queues the selector-20 thunk, named lambda3, so
   * the title is set only after every component's init thunk.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Public because $define fills each field through Class.getField, which finds public fields
   * only; each field must carry its component's exact name.
   */
  public Label Heading;
  public HorizontalArrangement LanguageBar;
  public Button Urdu;
  public Button English;
  public VerticalArrangement NativeBox1;
  public Applovin_Native Applovin_Native1;
  public VerticalArrangement EnglishPage;
  public Label EnglishTitle;
  public Label EnglishText;
  public Label EnglishNote;
  public VerticalArrangement UrduPage;
  public Label UrduTitle;
  public Label UrduText;
  public Label UrduNote;
  public VerticalArrangement NativeBox2;
  public Applovin_Native Applovin_Native2;
  public Applovin_Interstitial Applovin_Interstitial1;

  public Detail()
  {
    Detail$frame frame = new Detail$frame();
    frame.$main = this;
    // One slot more than the table, so a selector indexes its own method. Slot 0 and slot 6, the
    // empty entry, stay null.
    ModuleMethod[] methods = new ModuleMethod[PROCEDURES.length + 1];
    int thunk = 2;
    for (int selector = 1; selector <= PROCEDURES.length; selector++)
    {
      String name = PROCEDURES[selector - 1];
      // A thunk gets a method but no binding, so no name lookup can reach it; only the COMPONENTS
      // rows and the after-creation list hold thunks.
      if (name == null)
      {
        // Thunks are numbered from 2 upward in table order: selector 18 becomes lambda2, selector
        // 20 lambda3 and selector 24 lambda4.
        methods[selector] = new ModuleMethod(frame, selector, "lambda" + thunk++);
      }
      else if (!name.isEmpty())
      {
        methods[selector] = new ModuleMethod(frame, selector, name);
        addToFormEnvironment(Symbol.valueOf(name), methods[selector]);
        // Only a '$' after the first character marks an event. "$define" gives 0 and is skipped,
        // while "Urdu$Click" gives 4 and records the pair (Urdu, Click).
        int cut = name.indexOf('$');
        if (cut > 0)
        {
          addToEvents(Symbol.valueOf(name.substring(0, cut)), Symbol.valueOf(name.substring(cut + 1)));
        }
      }
    }
    // Bound under the name that COMPONENTS uses for top-level containers and that dispatchEvent
    // compares for the form's own events, so it must be in place before $define.
    addToFormEnvironment(Symbol.valueOf("Detail"), this);
    addToFormDoAfterCreation(methods[20]);
    for (Object[] component : COMPONENTS)
    {
      // The fourth column is a selector. For example, Heading's 25 takes methods[25], the thunk
      // lambda5.
      addToComponents(Symbol.valueOf((String)component[0]), component[1], Symbol.valueOf((String)component[2]),
        methods[(Integer)component[3]]);
    }
  }

  public String getSimpleName(Object object)
  {
    // Supplies the type part of the any$Type$Event name in dispatchGenericEvent; a Button gives
    // "Button". A null object throws.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("Detail", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE is the default so that callers can test for Scheme false by identity, as run
    // does.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // getOrDefault gives the default only for an absent key, so a name bound to null still returns
    // null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike a lookup, this is true even when the bound value is Boolean.FALSE.
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    // A second put for the same name replaces the first.
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Only records the row; nothing is built until $define walks the list.
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    // Shows the text in a long toast; a null error reads "null".
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception)
  {
    // A Throwable with no message toasts as "null".
    Log.e("Detail", "Unhandled exception", (Throwable)exception);
    sendError(((Throwable)exception).getMessage());
  }

  /** True only when componentName names this very component and its handler ran through. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // The identity check lets the name pick the component: a click from English offered under a
    // name bound to Urdu fails it, and && then skips the handler lookup entirely.
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component
      && run(lookupHandler(componentName, eventName), args);
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // The handler receives the component, then notAlreadyHandled, then the event's own arguments;
    // a Click, which has none, gives a two-element array.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    // For a Button's Click this looks up any$Button$Click. With no such binding, run gets
    // Boolean.FALSE and does nothing.
    run(lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName)), handlerArgs);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Builds the same Component$Event name the constructor bound; Urdu and Click give Urdu$Click.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define()
  {
    // Set first because every init thunk is static and reaches components only through this field.
    // A later $define on another form repoints all of them.
    thisForm = this;
    // One try covers all five passes, so the first failure skips every later row and pass and goes
    // to process-exception.
    try
    {
      for (Object[] component : components)
      {
        ComponentContainer container = (ComponentContainer)lookupInFormEnvironment((Symbol)component[0]);
        // getConstructor finds only a public constructor that takes one ComponentContainer; any
        // other shape throws here.
        Object created = ((Class<?>)component[1]).getConstructor(ComponentContainer.class).newInstance(container);
        Detail.class.getField(((Symbol)component[2]).getName()).set(this, created);
        // Binding the new component lets later rows find it as their container.
        addToFormEnvironment((Symbol)component[2], created);
      }
      for (Object[] event : events)
      {
        // The names from the constructor's events are handed over as strings; the handlers
        // themselves are found only later, by name, in dispatchEvent.
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] globalVar : globalVars)
      {
        // Each value thunk is called with no arguments. Its result becomes the global's value; a
        // handler used this way gives Values.empty.
        addToGlobalVarEnvironment((Symbol)globalVar[0], call(globalVar[1]));
      }
      for (Object[] component : components)
      {
        // Init thunks run only after every component exists, since a thunk may touch any field
        // through thisForm.
        call(component[3]);
      }
      for (Object thunk : formDoAfterCreation)
      {
        call(thunk);
      }
    }
    catch (Throwable exception)
    {
      // A failure ends in a toast rather than a crash, and the form keeps whatever had been built
      // so far.
      processException(exception);
    }
  }

  /** Calls a procedure as Kawa does: match checks the arguments into a context, which then applies it. */
  private static Object call(Object procedure, Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    // match returns 0 only when the procedure takes these arguments and has stored them in the
    // context. Any other code leaves the context unfilled; a String passed where a Symbol is
    // expected is one such case.
    if (((ModuleMethod)procedure).match(context, args) != 0)
    {
      throw new IllegalArgumentException(procedure + " does not take these " + args.length + " arguments");
    }
    // runUntilValue applies the procedure to what match stored and returns its result.
    return context.runUntilValue();
  }

  /** Runs a handler found by lookup, if there is one; its failure goes to process-exception. */
  private boolean run(Object handler, Object[] args)
  {
    // Tested by identity against the lookup default. Any other value, even one that is no
    // procedure, goes on to call, where the ModuleMethod cast fails into process-exception.
    if (handler == Boolean.FALSE)
    {
      return false;
    }
    try
    {
      call(handler, args);
      // True once the handler returns, whatever it returned.
      return true;
    }
    catch (Throwable exception)
    {
      processException(exception);
      return false;
    }
  }

  // Event handlers. Each returns no values, as the Scheme procedures they are compiled from.

  public Object Detail$BackPressed()
  {
    // Because the handler runs, dispatch reports the event as handled, so Android's own back
    // handling does not run as well.
    finishActivity();
    return Values.empty;
  }

  public Object Detail$TitleBarBackButtonClick()
  {
    finishActivity();
    return Values.empty;
  }

  public Object Detail$Initialize()
  {
    // An empty start value means none was passed, and Heading then keeps the Detail text from
    // lambda5. For example, a start value of "Flour" puts "Flour" in Heading. getStartValue is
    // read twice.
    if (!getStartValue().isEmpty())
    {
      Heading.Text(getStartValue());
    }
    return Values.empty;
  }

  public Object Urdu$Click()
  {
    // Each button shows its own page and hides the other, so exactly one page is visible after any
    // click.
    UrduPage.Visible(true);
    EnglishPage.Visible(false);
    return Values.empty;
  }

  public Object English$Click()
  {
    EnglishPage.Visible(true);
    UrduPage.Visible(false);
    return Values.empty;
  }

  public Object Applovin_Native1$SdkInitialized()
  {
    // Each ad loads when its SDK reports ready and shows once it is loaded, so no other code needs
    // to call LoadAd or ShowAd.
    Applovin_Native1.LoadAd();
    return Values.empty;
  }

  public Object Applovin_Native1$AdLoaded()
  {
    Applovin_Native1.ShowAd();
    return Values.empty;
  }

  public Object Applovin_Native2$SdkInitialized()
  {
    Applovin_Native2.LoadAd();
    return Values.empty;
  }

  public Object Applovin_Native2$AdLoaded()
  {
    Applovin_Native2.ShowAd();
    return Values.empty;
  }

  public Object Applovin_Interstitial1$SdkInitialized()
  {
    Applovin_Interstitial1.LoadAd();
    return Values.empty;
  }

  public Object Applovin_Interstitial1$AdLoaded()
  {
    Applovin_Interstitial1.ShowAd();
    return Values.empty;
  }

  // Thunks. App Inventor emits two per component: the even one for its live-testing companion, the
  // odd one for the packaged app, which is the one $define runs.

  static Object lambda2()
  {
    // The even thunks only forward to the next odd one, so both set the same property.
    return lambda3();
  }

  static Object lambda3()
  {
    // Runs from formDoAfterCreation, not from any component row.
    thisForm.Title("Detail");
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda5();
  }

  static Object lambda5()
  {
    thisForm.Heading.Text("Detail");
    return Values.empty;
  }

  static Object lambda6()
  {
    return lambda7();
  }

  static Object lambda7()
  {
    thisForm.LanguageBar.BackgroundColor(0xFFE0E0E0);
    return Values.empty;
  }

  static Object lambda8()
  {
    return lambda9();
  }

  static Object lambda9()
  {
    thisForm.Urdu.Text("اردو");
    return Values.empty;
  }

  static Object lambda10()
  {
    return lambda11();
  }

  static Object lambda11()
  {
    thisForm.English.Text("English");
    return Values.empty;
  }

  static Object lambda12()
  {
    return lambda13();
  }

  static Object lambda13()
  {
    thisForm.NativeBox1.BackgroundColor(0xFFF5F5F5);
    return Values.empty;
  }

  static Object lambda14()
  {
    return lambda15();
  }

  static Object lambda15()
  {
    thisForm.Applovin_Native1.AdUnitId("detail-native-1");
    return Values.empty;
  }

  static Object lambda16()
  {
    return lambda17();
  }

  static Object lambda17()
  {
    thisForm.EnglishPage.BackgroundColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda18()
  {
    return lambda19();
  }

  static Object lambda19()
  {
    thisForm.EnglishTitle.Text("Details");
    return Values.empty;
  }

  static Object lambda20()
  {
    return lambda21();
  }

  static Object lambda21()
  {
    thisForm.EnglishText.Text("Details of the selected ration item.");
    return Values.empty;
  }

  static Object lambda22()
  {
    return lambda23();
  }

  static Object lambda23()
  {
    thisForm.EnglishNote.Text("Tap اردو to read this in Urdu.");
    return Values.empty;
  }

  static Object lambda24()
  {
    return lambda25();
  }

  static Object lambda25()
  {
    // UrduPage starts hidden, so only the English page shows until Urdu is tapped.
    thisForm.UrduPage.Visible(false);
    return Values.empty;
  }

  static Object lambda26()
  {
    return lambda27();
  }

  static Object lambda27()
  {
    thisForm.UrduTitle.Text("تفصیلات");
    return Values.empty;
  }

  static Object lambda28()
  {
    return lambda29();
  }

  static Object lambda29()
  {
    thisForm.UrduText.Text("منتخب راشن کی تفصیلات۔");
    return Values.empty;
  }

  static Object lambda30()
  {
    return lambda31();
  }

  static Object lambda31()
  {
    thisForm.UrduNote.Text("انگریزی کے لیے English دبائیں۔");
    return Values.empty;
  }

  static Object lambda32()
  {
    return lambda33();
  }

  static Object lambda33()
  {
    thisForm.NativeBox2.BackgroundColor(0xFFF5F5F5);
    return Values.empty;
  }

  static Object lambda34()
  {
    return lambda35();
  }

  static Object lambda35()
  {
    thisForm.Applovin_Native2.AdUnitId("detail-native-2");
    return Values.empty;
  }

  static Object lambda36()
  {
    return lambda37();
  }

  static Object lambda37()
  {
    thisForm.Applovin_Interstitial1.AdUnitId("detail-interstitial-1");
    return Values.empty;
  }
}
