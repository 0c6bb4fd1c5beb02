// Stand-in for App Inventor's HorizontalArrangement: an HVArrangement laid out in a row.
package com.google.appinventor.components.runtime;

public class HorizontalArrangement extends HVArrangement
{
  public HorizontalArrangement(ComponentContainer container)
  {
    super(container, HORIZONTAL);
  }
}
