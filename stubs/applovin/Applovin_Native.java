// Stand-in for the AppLovin ad extension's native ad: no SDK, no network and no ad content. A solid
// placeholder, hidden until ShowAd, stands where the ad would show.
package applovin;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class Applovin_Native extends View implements Component
{
  public Applovin_Native(ComponentContainer container)
  {
    super(container.$form());
    setBackgroundColor(0xFF2E7D32);
    // A plain view would fill all the height its container offers.
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
    setVisibility(GONE);
    container.$add(this);
    post(container.$form(), this, "SdkInitialized");
  }

  // The SDK answers later on the main thread, never from inside the call that asked.
  static void post(Form form, Component ad, String eventName)
  {
    new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(form, ad, eventName));
  }

  public void AdUnitId(String adUnitId)
  {
    setContentDescription(adUnitId);
  }

  public void LoadAd()
  {
    post((Form)getContext(), this, "AdLoaded");
  }

  public void ShowAd()
  {
    setVisibility(VISIBLE);
  }
}
