/*
 * Routes Kawa procedure calls for the Detail form to Java code. Each applyN method takes a
 * ModuleMethod whose selector number picks the target, casts the arguments, and then calls either
 * an instance method on $main or a static Detail.lambda method. The matchN methods are the
 * checking half of the same exchange: for a selector they test argument types, store the arguments
 * and the method in the CallContext, and set pc to the argument count. They return 0 on a match
 * and a negative code on a type mismatch. Selector numbers must agree between the match and apply
 * methods of the same arity, and unknown selectors go to ModuleBody.
 */
package com.cynetro.mdsb142.rashan;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the module methods of the Detail form by their selector.
 */
public class Detail$frame extends ModuleBody
{
  /**
   * Form instance that every non-static case forwards to. It must be assigned before any apply
   * call reaches such a case, or that call ends in a NullPointerException. The static lambda cases
   * in apply0 never read it.
   */
  Detail $main;
  
  @Override
  public Object apply1(ModuleMethod method, Object argument)
    throws Throwable
  {
    // Handles one-argument calls. A selector missing here, such as 4, takes the default branch and
    // goes to ModuleBody, even though apply2 handles selector 4 with two arguments.
    switch (method.selector)
    {
    default: 
      return super.apply1(method, argument);
    case 1: 
      return this.$main.getSimpleName(argument);
    case 2: 
      // The cast sits inside try so that a ClassCastException becomes Kawa's WrongType, which
      // names the procedure onCreate and argument position 1 instead of surfacing as a raw Java
      // cast failure. A null argument passes the cast and reaches onCreate as null.
      Bundle bundle;
      try
      {
        bundle = (Bundle)argument;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "onCreate", 1, argument);
      }
      this.$main.onCreate(bundle);
      // onCreate returns void, so the empty multiple-values object stands in as the call's result.
      return Values.empty;
    case 3: 
      this.$main.androidLogForm(argument);
      return Values.empty;
    // Selector 5 appears here with one argument and in apply2 with two, which call the one- and
    // two-argument overloads of lookupInFormEnvironment.
    case 5: 
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)argument;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "lookup-in-form-environment", 1, argument);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol);
    case 7: 
      Symbol boundSymbol;
      try
      {
        boundSymbol = (Symbol)argument;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "is-bound-in-form-environment", 1, argument);
      }
      // The result is boxed to the shared Boolean constants rather than new objects. Reference
      // comparisons, like the one against Boolean.FALSE in the dispatchGenericEvent case,
      // therefore see the right value.
      return this.$main.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
    case 12: 
      this.$main.addToFormDoAfterCreation(argument);
      return Values.empty;
    case 13: 
      this.$main.sendError(argument);
      return Values.empty;
    case 14: 
      this.$main.processException(argument);
      return Values.empty;
    }
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object first, Object second)
    throws Throwable
  {
    // Handles two-argument calls. The listed selectors share the default branch with unknown ones,
    // so they reach ModuleBody unchanged. Among them, 7, 12, 13 and 14 are handled by apply1, 10,
    // 15 and 16 by apply4, and 18 and 19 by apply0.
    switch (method.selector)
    {
    case 6: 
    case 7: 
    case 10: 
    case 12: 
    case 13: 
    case 14: 
    case 15: 
    case 16: 
    case 18: 
    case 19: 
    default: 
      return super.apply2(method, first, second);
    // Only the first argument, the name, has to be a Symbol. The value in second is passed on with
    // whatever type it has.
    case 8: 
      Symbol globalSymbol;
      try
      {
        globalSymbol = (Symbol)first;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "add-to-global-var-environment", 1, first);
      }
      this.$main.addToGlobalVarEnvironment(globalSymbol, second);
      return Values.empty;
    case 5: 
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)first;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "lookup-in-form-environment", 1, first);
      }
      // The two-argument overload receives second without any cast.
      return this.$main.lookupInFormEnvironment(lookupSymbol, second);
    case 9: 
      this.$main.addToEvents(first, second);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(first, second);
      return Values.empty;
    case 17: 
      // Both arguments are passed uncast, and lookupHandler's own result is returned instead of
      // Values.empty.
      return this.$main.lookupHandler(first, second);
    case 4: 
      Symbol environmentSymbol;
      try
      {
        environmentSymbol = (Symbol)first;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "add-to-form-environment", 1, first);
      }
      this.$main.addToFormEnvironment(environmentSymbol, second);
      return Values.empty;
    }
  }
  
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Handles zero-argument calls for every selector from 18 to 65. Cases that call Detail.lambdaN
    // are static and do not use $main. The other cases run handlers on the form instance, such as
    // Detail$Initialize or the Click handlers, and return what those handlers return.
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 18: 
      return Detail.lambda2();
    case 19: 
      // $define produces no value, so Values.empty is returned in its place.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Detail.lambda3();
    case 21: 
      return this.$main.Detail$BackPressed();
    case 22: 
      return this.$main.Detail$TitleBarBackButtonClick();
    case 23: 
      return this.$main.Detail$Initialize();
    case 24: 
      return Detail.lambda4();
    case 25: 
      return Detail.lambda5();
    case 26: 
      return Detail.lambda6();
    case 27: 
      return Detail.lambda7();
    case 28: 
      return Detail.lambda8();
    case 29: 
      return Detail.lambda9();
    case 30: 
      return Detail.lambda10();
    case 31: 
      return Detail.lambda11();
    case 32: 
      return Detail.lambda12();
    case 33: 
      return Detail.lambda13();
    case 34: 
      return this.$main.Urdu$Click();
    case 35: 
      return Detail.lambda14();
    case 36: 
      return Detail.lambda15();
    case 37: 
      return Detail.lambda16();
    case 38: 
      return Detail.lambda17();
    case 39: 
      return this.$main.Applovin_Native2$SdkInitialized();
    case 40: 
      return this.$main.Applovin_Native2$AdLoaded();
    case 41: 
      return Detail.lambda18();
    case 42: 
      return Detail.lambda19();
    case 43: 
      return Detail.lambda20();
    case 44: 
      return Detail.lambda21();
    case 45: 
      return Detail.lambda22();
    case 46: 
      return Detail.lambda23();
    case 47: 
      return Detail.lambda24();
    case 48: 
      return Detail.lambda25();
    case 49: 
      return this.$main.English$Click();
    case 50: 
      return Detail.lambda26();
    case 51: 
      return Detail.lambda27();
    case 52: 
      return Detail.lambda28();
    case 53: 
      return Detail.lambda29();
    case 54: 
      return Detail.lambda30();
    case 55: 
      return Detail.lambda31();
    case 56: 
      return Detail.lambda32();
    case 57: 
      return Detail.lambda33();
    case 58: 
      return this.$main.Applovin_Native1$SdkInitialized();
    case 59: 
      return this.$main.Applovin_Native1$AdLoaded();
    case 60: 
      return Detail.lambda34();
    case 61: 
      return Detail.lambda35();
    case 62: 
      return Detail.lambda36();
    case 63: 
      return Detail.lambda37();
    case 64: 
      return this.$main.Applovin_Interstitial1$SdkInitialized();
    case 65: 
      return this.$main.Applovin_Interstitial1$AdLoaded();
    }
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth)
    throws Throwable
  {
    // Handles four-argument calls, which only selectors 10, 15 and 16 use.
    switch (method.selector)
    {
    default: 
      return super.apply4(method, first, second, third, fourth);
    case 10: 
      // All four arguments are passed uncast, so addToComponents gets them with whatever types the
      // caller supplied.
      this.$main.addToComponents(first, second, third, fourth);
      return Values.empty;
    case 15: 
      // Each cast is checked on its own, so WrongType names the exact failing position from 1 to
      // 4. Because the casts run in order, a call with bad arguments in positions 2 and 4 reports
      // only position 2.
      Component component;
      try
      {
        component = (Component)first;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchEvent", 1, first);
      }
      String componentName;
      try
      {
        componentName = (String)second;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchEvent", 2, second);
      }
      String eventName;
      try
      {
        eventName = (String)third;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchEvent", 3, third);
      }
      Object[] eventArgs;
      try
      {
        eventArgs = (Object[])fourth;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchEvent", 4, fourth);
      }
      // dispatchEvent's boolean goes back as a shared Boolean constant, while selector 16 below
      // returns Values.empty.
      return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
    case 16: 
      // Unlike selector 15, position 3 is never cast here. It is turned into a boolean, so no
      // WrongType can name argument 3 for this selector.
      Component genericComponent;
      try
      {
        genericComponent = (Component)first;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchGenericEvent", 1, first);
      }
      String genericEventName;
      try
      {
        genericEventName = (String)second;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchGenericEvent", 2, second);
      }
      // Anything other than #f counts as true
      // This compares references, so only the Boolean.FALSE instance counts as false. An equal
      // Boolean created separately would count as true.
      boolean notAlreadyHandled = third != Boolean.FALSE;
      Object[] genericArgs;
      try
      {
        genericArgs = (Object[])fourth;
      }
      catch (ClassCastException castException)
      {
        throw new WrongType(castException, "dispatchGenericEvent", 4, fourth);
      }
      // dispatchGenericEvent produces no value, so the call returns Values.empty.
      this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
      return Values.empty;
    }
  }
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // Zero-argument selectors need no type checks. Each case only records the method, sets pc to 0
    // (the number of stored arguments) and returns 0 for a match. The range 18 to 65 is the same
    // set apply0 handles, so a selector added to one must be added to the other.
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 64: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  @Override
  public int match1(ModuleMethod method, Object argument, CallContext context)
  {
    // Selectors 2, 5, 7 and 14 test the argument's type, and a failed instanceof returns -786431
    // before anything is written. A rejected call therefore leaves value1, proc and pc as they
    // were. A null argument fails every instanceof test, so these four selectors reject null.
    // Selectors 1, 3, 12 and 13 accept any object, including null.
    switch (method.selector)
    {
    default: 
      return super.match1(method, argument, context);
    case 1: 
      context.value1 = argument;
      context.proc = method;
      // pc is set to 1, the count of values stored in context.
      context.pc = 1;
      return 0;
    case 2: 
      if (!(argument instanceof Detail)) {
        return -786431;
      }
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(argument instanceof Symbol)) {
        return -786431;
      }
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(argument instanceof Symbol)) {
        return -786431;
      }
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(argument instanceof Detail)) {
        return -786431;
      }
      context.value1 = argument;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  @Override
  public int match2(ModuleMethod method, Object first, Object second, CallContext context)
  {
    // The fall-through list is the same as in apply2, so both halves agree on which two-argument
    // selectors go to ModuleBody.
    switch (method.selector)
    {
    case 6: 
    case 7: 
    case 10: 
    case 12: 
    case 13: 
    case 14: 
    case 15: 
    case 16: 
    case 18: 
    case 19: 
    default: 
      return super.match2(method, first, second, context);
    case 8: 
      // Only first is type-checked, and second is stored whatever it is. This matches apply2,
      // which casts only the first argument for this selector.
      if (!(first instanceof Symbol)) {
        return -786431;
      }
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(first instanceof Symbol)) {
        return -786431;
      }
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(first instanceof Symbol)) {
        return -786431;
      }
      context.value1 = first;
      context.value2 = second;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  @Override
  public int match4(ModuleMethod method, Object first, Object second, Object third, Object fourth, CallContext context)
  {
    // Checks run left to right and stop at the first failure. The returned code rises by one per
    // position, from -786431 for position 1 to -786428 for position 4. Values stored before the
    // failure stay in context.
    switch (method.selector)
    {
    default: 
      return super.match4(method, first, second, third, fourth, context);
    case 10: 
      context.value1 = first;
      context.value2 = second;
      context.value3 = third;
      context.value4 = fourth;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      // For example, if first passes and second is a String rather than a Component, value1 is
      // stored and the call returns -786430 with value2 untouched.
      if (!(first instanceof Detail)) {
        return -786431;
      }
      context.value1 = first;
      if (!(second instanceof Component)) {
        return -786430;
      }
      context.value2 = second;
      if (!(third instanceof String)) {
        return -786429;
      }
      context.value3 = third;
      if (!(fourth instanceof String)) {
        return -786428;
      }
      context.value4 = fourth;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 16: 
      if (!(first instanceof Detail)) {
        return -786431;
      }
      context.value1 = first;
      if (!(second instanceof Component)) {
        return -786430;
      }
      context.value2 = second;
      if (!(third instanceof String)) {
        return -786429;
      }
      context.value3 = third;
      // fourth is stored without a check here, whereas selector 15 requires it to pass instanceof
      // String.
      context.value4 = fourth;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
}
