// Stand-in for App Inventor's ComponentContainer: what a component's constructor adds its view to.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer
{
  Form $form();

  void $add(View view);
}
