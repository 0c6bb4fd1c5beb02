// Stand-in for App Inventor's Form: the activity that a compiled screen extends.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements Component, ComponentContainer
{
  // Event name to the component names registered for it, filled by EventDispatcher.
  final Map<String, Set<String>> delegations = new HashMap<>();
  private LinearLayout layout;

  // Public, since the compiled screen's frame calls it from outside Android's package.
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    getActionBar().setDisplayHomeAsUpEnabled(true);
    $define();
    EventDispatcher.dispatchEvent(this, this, "Initialize");
  }

  // A BackPressed handler replaces Android's own back.
  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, this, "BackPressed"))
    {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      return EventDispatcher.dispatchEvent(this, this, "TitleBarBackButtonClick");
    }
    return super.onOptionsItemSelected(item);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  // The value that the screen that opened this one passed on; "" when none did.
  public String getStartValue()
  {
    // This stub returns the extra as it is, whereas App Inventor's Form decodes the start value
    // from JSON.
    String start = getIntent().getStringExtra("APP_INVENTOR_START");
    return start == null ? "" : start;
  }

  public void finishActivity()
  {
    finish();
  }

  @Override
  public Form $form()
  {
    return this;
  }

  @Override
  public void $add(View view)
  {
    layout.addView(view);
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
