// Stand-in for the AppLovin ad extension's interstitial ad: no SDK, no network and no ad content.
// ShowAd opens a dialog that holds a solid placeholder.
package applovin;

import android.app.Dialog;
import android.view.View;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;

public class Applovin_Interstitial implements Component
{
  private final Form form;
  private String adUnitId;

  public Applovin_Interstitial(ComponentContainer container)
  {
    form = container.$form();
    Applovin_Native.post(form, this, "SdkInitialized");
  }

  public void AdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void LoadAd()
  {
    Applovin_Native.post(form, this, "AdLoaded");
  }

  public void ShowAd()
  {
    View placeholder = new View(form);
    placeholder.setBackgroundColor(0xFF1565C0);
    Dialog dialog = new Dialog(form);
    dialog.setTitle(adUnitId);
    dialog.setContentView(placeholder);
    dialog.show();
  }
}
