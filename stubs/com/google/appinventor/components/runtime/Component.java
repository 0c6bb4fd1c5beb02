// Stand-in for App Inventor's Component: marks what a form can name and dispatch events for.
package com.google.appinventor.components.runtime;

public interface Component
{
}
