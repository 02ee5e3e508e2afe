/*
 * Ad listener that shows the interstitial it was given as soon as that ad finishes loading, then
 * passes the load event on to the base AdListener.
 */
package unnamed;

import com.quanetor.danhbai.activity.BaseGame;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdListener extends AdListener
{
    final BaseGame game;
    final InterstitialAd interstitialAd;

    public InterstitialAdListener(BaseGame game, InterstitialAd ad)
    {
        super();
        this.game = game;
        this.interstitialAd = ad;
    }

    @Override
    public void onAdLoaded()
    {
        interstitialAd.show();
        super.onAdLoaded();
    }
}
