/*
 * Runnable that, when run, sends the empty message 20 through the handler ScreenBaCay.getHandler
 * returns for the stored screen.
 */
package unnamed;

import com.quanetor.danhbai.activity.ScreenBaCay;

/**
 * Posts code 20 to the card handler, which settles the round.
 */
public class BaCayEstimateResultPoster implements Runnable
{
    final ScreenBaCay screen;

    public BaCayEstimateResultPoster(ScreenBaCay screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void run()
    {
        ScreenBaCay.getHandler(screen).sendEmptyMessage(20);
    }
}
