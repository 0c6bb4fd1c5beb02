// Stand-in for App Inventor's Button: an Android button whose click is the component's Click event.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component
{
  public Button(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(container.$form(), this, "Click"));
  }

  public void Text(String text)
  {
    setText(text);
  }
}
