// Stand-in for App Inventor's EventDispatcher: routes a component's event to the form's handlers.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventDispatcher
{
  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    form.delegations.computeIfAbsent(eventName, event -> new LinkedHashSet<>()).add(componentName);
  }

  // Only the form knows which registered name is this component, so each one is offered in turn.
  public static boolean dispatchEvent(Form form, Component component, String eventName, Object... args)
  {
    // App Inventor first asks the form's canDispatchEvent; this stub never checks and always
    // dispatches.
    boolean handled = false;
    for (String componentName : form.delegations.getOrDefault(eventName, Set.of()))
    {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
