// Stand-in for App Inventor's HVArrangement: a linear layout that holds other components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HVArrangement extends LinearLayout implements Component, ComponentContainer
{
  HVArrangement(ComponentContainer container, int orientation)
  {
    super(container.$form());
    setOrientation(orientation);
    container.$add(this);
  }

  @Override
  public Form $form()
  {
    return (Form)getContext();
  }

  @Override
  public void $add(View view)
  {
    addView(view);
  }

  public void Visible(boolean visible)
  {
    setVisibility(visible ? VISIBLE : GONE);
  }

  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }
}
